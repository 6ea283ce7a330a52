/*
 * Runnable that show() posts; it stamps the uptime start before making the bar visible, which
 * hide() uses for the minimum display time.
 */
package com.ixtefen.android.ui.widget;

import android.os.SystemClock;
import android.view.View;

class ProgressShowTask implements Runnable {

  final CompatLoadingProgressBar progressBar;

  ProgressShowTask(CompatLoadingProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  public void run() {
    progressBar.startTimeMillis = SystemClock.uptimeMillis();
    progressBar.setVisibility(View.VISIBLE);
  }

}
