/*
 * Whenever the pager moves, brings the home screen back to its unscrolled layout: the header is
 * reset, the bottom frame animates back and the reminder returns to zero.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

  final HomeActivity homeActivity;

  HomePageChangeListener(HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    // Runs on every scroll callback during a swipe, so these resets repeat until the page settles.
    this.homeActivity.resetScroll();
    this.homeActivity.showContent();
    if (this.homeActivity.homePanel != null) this.homeActivity.homePanel.setReminderTranslationY(0.0f);
  }

  @Override
  public void onPageSelected(final int position) {

  }

  @Override
  public void onPageScrollStateChanged(final int state) {

  }
}
