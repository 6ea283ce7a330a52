package com.ixtefen.android.talktalk.widget;

import android.support.v4.view.ViewPager;

/**
 * Adds nothing to ViewPager.OnPageChangeListener. It only gives that type a name in this package.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
