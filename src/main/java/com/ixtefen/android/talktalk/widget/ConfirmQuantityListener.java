/*
 * Positive button handler of the custom quantity dialog: it closes the quantity popup if present,
 * then applies the keypad's number through selectQuantity, which refreshes the row highlighting,
 * the quantity text and the send button.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.DialogInterface;

class ConfirmQuantityListener implements DialogInterface.OnClickListener {

  final GiftSelectView owner;
  final NumberKeypadView picker;
  ConfirmQuantityListener(GiftSelectView owner, NumberKeypadView picker) {
    this.owner = owner;
    this.picker = picker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (owner.quantityPopup != null) {
      owner.quantityPopup.dismiss();
    }
    int value = picker.getNumber();
    owner.selectQuantity(value);
  }
}
