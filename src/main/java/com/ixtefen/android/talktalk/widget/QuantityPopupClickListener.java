/*
 * Opens the fixed quantity popup just above the quantity text when a non-flower gift is selected,
 * and does nothing for the flower. The view's context must be an Activity.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

class QuantityPopupClickListener implements View.OnClickListener {
  final GiftSelectView owner;
  QuantityPopupClickListener(GiftSelectView owner) {
    this.owner = owner;
  }
  @Override
  public void onClick(View v) {
    if (!owner.isFlower) {
      // Show the quantity popup
      // Get parent area
      int[] location = new int[2];

      owner.quantityText.getLocationOnScreen(location);
      // Centres the popup over the text: text at x 500 and 100 wide, with a popup 300 wide, gives
      // 500 - 100 = 400.
      int x = location[0]
              - (owner.quantityPopupView.getMeasuredWidth() - owner.quantityText.getWidth()) / 2;
      int y = location[1] - owner.quantityPopupView.getMeasuredHeight();
      owner.quantityPopup.showAtLocation(
              ((Activity) owner.getContext()).getWindow().getDecorView(),
              Gravity.TOP,
              x, y);
    }
  }
}
