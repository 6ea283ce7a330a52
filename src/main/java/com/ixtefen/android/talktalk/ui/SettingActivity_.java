/*
 * Extends SettingsActivity to bind the settings screen: after the layout is set, it stores the
 * action bar title view, attaches click listeners to the back, logout, about and notifications
 * rows, then calls setupTitle. onCreate makes its own notifier current and registers the activity
 * with it while the superclass onCreate runs. It then restores the previous notifier and sets
 * activity_setting, and the setContentView override fires onViewChanged.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingsActivity implements HasViews, OnViewChangedListener
{
    /**
     * Holds the onViewChanged registration and is fired by every setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the displaced notifier so it can be restored after super.onCreate.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // titleView is null during super.onCreate and is set only once this call notifies
        // viewInjector.
        setContentView(R.layout.activity_setting);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place lets onViewChanged find it; a repeat call rebinds
        // the views and calls setupTitle again.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static SettingActivityIntentBuilder intentBuilder(Context context) {
        return new SettingActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on API levels below 5 does not reach onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The default handling still runs after onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = ((TextView) hasViews.findViewById(R.id.tt_action_bar_title));

        // The rows are looked up through one reused local, and each gets a listener only when its
        // id is present in the layout.
        View view = hasViews.findViewById(R.id.tt_action_bar_back);

        if (view != null) {
            view.setOnClickListener(new SettingBackClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_setting_menu_logout);

        if (view != null) {
            view.setOnClickListener(new SettingLogoutClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_setting_menu_about_us);

        if (view != null) {
            view.setOnClickListener(new SettingVersionClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_setting_menu_notifications);

        if (view != null) {
            view.setOnClickListener(new SettingNotificationsClickListener(this));
        }
        // Last step, so setupTitle can use titleView, which is null if the layout lacks
        // tt_action_bar_title.
        setupTitle();
    }

    public static class SettingActivityIntentBuilder extends ActivityIntentBuilder<SettingActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SettingActivityIntentBuilder( Context context ) {
            super( context, SettingActivity_.class );
        }

        /**
         * Tries the support fragment, then the framework fragment, then an Activity context to
         * start for a result; a plain Context falls back to startActivity and drops requestCode.
         */
        @Override
        public void startForResult( int requestCode ) {
            if ( supportFragment != null ) {
                supportFragment.startActivityForResult( intent, requestCode );
            } else if ( fragment != null ) {
                fragment.startActivityForResult( intent, requestCode, lastOptions );
            } else if ( context instanceof Activity ) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity( intent, lastOptions );
            }
        }
    }
}
