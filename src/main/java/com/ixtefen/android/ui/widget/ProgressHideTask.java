/*
 * Runnable that hide() posts; it hides the bar and resets startTimeMillis to -1, meaning not
 * shown.
 */
package com.ixtefen.android.ui.widget;

import android.view.View;

class ProgressHideTask implements Runnable {

  final CompatLoadingProgressBar progressBar;

  ProgressHideTask(CompatLoadingProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  public void run() {
    progressBar.setVisibility(View.GONE);
    progressBar.startTimeMillis = -1;
  }

}
