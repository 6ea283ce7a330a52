/*
 * Wraps ProfileActivity so that the profile screen's views are bound and its option rows wired
 * once the layout is set. onCreate makes its own notifier current and registers the activity with
 * it while the superclass onCreate runs, restores the previous notifier, and then sets
 * activity_profile. Each setContentView overload fires onViewChanged, which stores the progress
 * bar, name, id, currency and avatar views. It then attaches click listeners to the settings,
 * income, top-up and back rows, and calls refresh. No intent extras are read.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTTextView;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileActivity_ extends ProfileActivity implements HasViews, OnViewChangedListener
{
    /**
     * Holds the registered onViewChanged listener; every setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewInjector so registration goes to it, and keeps the old notifier to restore
        // after super.onCreate.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Set after super.onCreate, so the view fields are null during the superclass onCreate and
        // are filled by this call.
        setContentView(R.layout.activity_profile);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is in place lets onViewChanged find the views; any later
        // call rebinds them and calls refresh again.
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

    public static ProfileActivityIntentBuilder intentBuilder(Context context) {
        return new ProfileActivityIntentBuilder(context);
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
        // A missing id yields null; these fields are stored as found, while the rows below are
        // null-checked before a listener is set.
        this.loadingBar = ((CompatLoadingProgressBar) hasViews.findViewById(R.id.ttProgressBar));
        this.usernameView = ((TTTextView) hasViews.findViewById(R.id.ttUserId));
        this.currencyView = ((TextView) hasViews.findViewById(R.id.tt_profile_income_value));
        this.avatarView = ((ImageView) hasViews.findViewById(R.id.ttUserAvatar));
        this.nameView = ((TTTextView) hasViews.findViewById(R.id.ttNickName));

        // The option rows are not kept in fields; one local is reused for each lookup and only
        // gets a listener when its view is found.
        View view = hasViews.findViewById(R.id.tt_profile_settings_option);

        if (view != null) {
            view.setOnClickListener(new ProfileSettingClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_profile_income_option);

        if (view != null) {
            view.setOnClickListener(new ProfileIncomeClickListener(this));
        }

        view = hasViews.findViewById(R.id.tt_profile_topup_option);

        if (view != null) {
            view.setOnClickListener(new ProfileTopupClickListener(this));
        }

        view = hasViews.findViewById(R.id.ttBackLayout);

        if (view != null) {
            view.setOnClickListener(new ProfileBackClickListener(this));
        }

        // Called last, so refresh sees all the bound views.
        refresh();
    }

    public static class ProfileActivityIntentBuilder extends ActivityIntentBuilder<ProfileActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ProfileActivityIntentBuilder( Context context ) {
            super( context, ProfileActivity_.class );
        }

        /**
         * The support fragment, the framework fragment and an Activity context are tried in that
         * order to start for a result; a plain Context starts the activity without one, so
         * requestCode is dropped.
         */
        @Override
        public void startForResult( int requestCode ) {
            if ( supportFragment != null ) {
                supportFragment.startActivityForResult( intent, requestCode );
            } else if ( fragment != null ) {
                fragment.startActivityForResult( intent, requestCode, lastOptions );
            } else if ( context instanceof Activity ) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity( intent, lastOptions );
            }
        }
    }
}
