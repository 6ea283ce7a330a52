package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's own pager, used by the home tabs and the viewer panel.
 */
public class TTViewPager extends ViewPager {

    public TTViewPager(Context context) {
        super(context);
    }

    public TTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
