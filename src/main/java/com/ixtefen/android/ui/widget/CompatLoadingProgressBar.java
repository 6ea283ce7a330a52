/*
 * A ProgressBar that appears only 500 ms after show() and, once visible, stays up for at least 500
 * ms. show() and hide() record the request in showRequested and post showRunnable or hideRunnable.
 * Those tasks, ProgressShowTask and ProgressHideTask, write visibility and startTimeMillis back on
 * this view. Attaching to the window posts a show that was requested earlier, and detaching
 * cancels both tasks.
 */
package com.ixtefen.android.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class CompatLoadingProgressBar extends ProgressBar {

  private boolean attachedToWindow = false;

  /**
   * Once we're showing the progress UI, this variable saves the time it becomes showing.
   */
  long startTimeMillis = -1;

  private final Runnable hideRunnable = new ProgressHideTask(this);
  private final Runnable showRunnable = new ProgressShowTask(this);

  /**
   * The caller's latest request; show() and hide() return early when it already matches, so
   * repeated calls queue nothing new.
   */
  private boolean showRequested;

  public CompatLoadingProgressBar(Context context) {
    this(context, null, 0);
  }

  public CompatLoadingProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CompatLoadingProgressBar(Context context, AttributeSet attrs, int theme) {
    super(context, attrs, theme);
    // A bar inflated as visible counts as already requested, so attaching posts no show, and a
    // later hide() hides it at once because startTimeMillis is still -1.
    showRequested = getVisibility() == View.VISIBLE;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setElevation(getContext().getResources().getDimension(CompatResources.DimenResources.compat_progress_bar_elevation));
    }
    if (getParent() != null) {
      getParent().bringChildToFront(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attachedToWindow = true;
    if (showRequested) {
      if (getVisibility() != View.VISIBLE) {
        // A show requested while detached is posted only here, because show() skips posting when
        // not attached.
        postDelayed(showRunnable, 500L);
      }
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attachedToWindow = false;
    // Both pending tasks are dropped; if a hide was still waiting out its minimum time, the bar is
    // hidden right away instead.
    removeCallbacks(hideRunnable);
    removeCallbacks(showRunnable);

    if (!showRequested) {
      if (startTimeMillis != -1) {
        setVisibility(View.GONE);
      }
    }
    startTimeMillis = -1;
  }

  /**
   * Hides the bar; once shown it stays visible for at least 500 ms.
   */
  public void hide() {
    if (showRequested) {
      showRequested = false;
      if (attachedToWindow) {
        removeCallbacks(showRunnable);
      }
      long now = SystemClock.uptimeMillis();
      long diff = now - startTimeMillis;
      // Example: shown at 1000 ms and hide() called at 1200 ms gives diff 200, so hideRunnable
      // runs 300 ms later.
      if (startTimeMillis != -1 && diff < 500L) {
        postDelayed(hideRunnable, 500L - diff);
      } else {
        setVisibility(View.GONE);
        startTimeMillis = -1;
      }
    }
  }

  /**
   * Shows the bar after a 500 ms delay, unless it is hidden before then.
   */
  public void show() {
    if (!showRequested) {
      showRequested = true;
      if (attachedToWindow) {
        removeCallbacks(hideRunnable);
        // If the bar is already up because a pending hide was just cancelled, it simply stays
        // visible.
        if (startTimeMillis == -1) {
          postDelayed(showRunnable, 500L);
        }
      }
    }
  }

}
