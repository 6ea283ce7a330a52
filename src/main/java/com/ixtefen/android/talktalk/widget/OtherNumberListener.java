/*
 * Click handler for the popup's other-number entry; it opens the custom quantity keypad dialog.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class OtherNumberListener implements View.OnClickListener {
  final GiftSelectView owner;
  OtherNumberListener(GiftSelectView owner) {
    this.owner = owner;
  }
  @Override
  public void onClick(View v) {
    owner.quantityDialog.show();
  }
}
