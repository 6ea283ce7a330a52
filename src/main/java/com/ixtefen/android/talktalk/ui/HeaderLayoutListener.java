package com.ixtefen.android.talktalk.ui;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final HomeActivity homeActivity;

  HeaderLayoutListener(final HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  // Measures the header once after the first layout pass.
  @Override
  public void onGlobalLayout() {
    // Removed first so later layouts never change scrollRange. Until this runs, scrollRange stays
    // 0.
    this.homeActivity.headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    this.homeActivity.scrollRange = (this.homeActivity.headerLayout.getHeight());
  }

}
