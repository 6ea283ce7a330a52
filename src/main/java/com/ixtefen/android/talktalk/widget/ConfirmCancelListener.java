/*
 * Cancel button handler of the gift confirm dialog; cancelling closes the dialog without sending
 * anything.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
  final GiftSelectView owner;
  ConfirmCancelListener(GiftSelectView owner) {
    this.owner = owner;
  }
  @Override
  public void onClick(View v) {
    owner.confirmDialog.cancel();
  }
}
