/*
 * One countdown step posted by CountdownPopup. While currentCount is positive it shows the number,
 * restarts the scale animation and decrements; at zero it hides the text and dismisses the popup.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class CountdownTick implements Runnable {

    final CountdownPopup popup;

    CountdownTick(CountdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (this.popup.currentCount > 0) {
            this.popup.countText.setText(this.popup.currentCount + "");
            this.popup.countText.startAnimation(this.popup.scaleAnimation);
            this.popup.currentCount--;
        } else {
            this.popup.countText.setVisibility(View.GONE);
            this.popup.dismiss();
        }
    }

}
