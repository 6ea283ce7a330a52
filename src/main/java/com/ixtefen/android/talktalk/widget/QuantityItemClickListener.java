/*
 * Click handler that asks a GiftListView's manager to switch to the stored page index; it does
 * nothing while that manager is null.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class QuantityItemClickListener implements View.OnClickListener {
  final GiftListView pageView;
  final int index;

  QuantityItemClickListener(GiftListView pageView, int index) {
    this.pageView = pageView;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    if (pageView.giftListManager != null) {
      pageView.giftListManager.setPage(index);
    }
  }
}
