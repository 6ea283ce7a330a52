/*
 * Holds the dimension resource id that the progress bar constructor reads for its elevation.
 */
package com.ixtefen.android.ui.widget;

public final class CompatResources {

  public static final class DimenResources {
    public static final int compat_progress_bar_elevation;

    static {
      compat_progress_bar_elevation = 2131361911;
    }
  }

}
