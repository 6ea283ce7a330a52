/*
 * Subclass of LaunchActivity that binds the splash layout's views and then routes from the
 * launching intent. onCreate makes its own notifier current while the parent's onCreate runs,
 * restores the previous one, and then sets the layout. Every setContentView overload triggers the
 * notifier, which calls onViewChanged; that method assigns the root and coordinator layouts before
 * calling routeFromIntent. The nested IntentBuilder, returned by builder, launches the screen.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends LaunchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. inject registers the activity with it only while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier delegate_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is returned and put back after super.onCreate, so anything
        // registering later uses that notifier rather than this one.
        OnViewChangedNotifier oldDelegate = OnViewChangedNotifier.replaceNotifier(delegate_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldDelegate);
        // Even though the previous notifier is current again here, the overrides notify delegate_
        // directly, so onViewChanged still runs.
        setContentView(com.ixtefen.android.talktalk.R.layout.activity_splash);
    }

    private void inject(Bundle savedInstanceState) {
        // The current notifier at this point is delegate_, because onCreate swapped it in just
        // before calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The notifier fires only after the layout is installed, so the view lookups in
        // onViewChanged can find their ids.
        delegate_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        delegate_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        delegate_.notifyViewChanged(this);
    }

    public static SplashActivity_ .IntentBuilder builder(Context context) {
        return new SplashActivity_ .IntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling is added here only below ECLAIR, and only for a first press. The event
        // is passed to super in all cases.
        if ((SdkVersionHelper.getSdkInt()) < (android.os.Build.VERSION_CODES.ECLAIR)) {
            if ((keyCode == (android.view.KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both layouts are assigned before routeFromIntent runs, so that method can use them.
        // Either one is null if its id is missing from the layout.
        rootLayout = ((RelativeLayout) finder.findViewById(com.ixtefen.android.talktalk.R.id.ttSplashLayout));
        coordinatorLayout = ((CoordinatorLayout) finder.findViewById(com.ixtefen.android.talktalk.R.id.tt_container));
        routeFromIntent();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SplashActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context) instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

    }

}
