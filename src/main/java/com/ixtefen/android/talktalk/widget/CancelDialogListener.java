/*
 * Negative button handler of the custom quantity dialog; it cancels that dialog and leaves the
 * quantity unchanged.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final GiftSelectView owner;
  CancelDialogListener(GiftSelectView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.quantityDialog.cancel();
  }
}
