/*
 * Click handler for one fixed quantity row in the popup: it closes the popup, then applies that
 * row's number through selectQuantity.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * Choose another number.
 */
class QuantityItemListener implements View.OnClickListener {
  final GiftSelectView owner;
  final Integer quantityValue;
  QuantityItemListener(GiftSelectView owner, Integer quantityValue) {
    this.owner = owner;
    this.quantityValue = quantityValue;
  }

  @Override
  public void onClick(View v) {
    owner.quantityPopup.dismiss();
    owner.selectQuantity(quantityValue);
  }
}
