/*
 * Top up button handler; it forwards the click to the listener set by setOnTopup and does nothing
 * if none is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class TopupClickListener implements View.OnClickListener {
  final GiftSelectView owner;
  TopupClickListener(GiftSelectView owner) {
    this.owner = owner;
  }
  @Override
  public void onClick(View v) {
    if (owner.topupListener != null) {
      owner.topupListener.onTopup();
    }
  }
}
