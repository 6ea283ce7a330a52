/*
 * Shows the logged-in user's profile and gold balance and routes the screen's buttons to the
 * topup, settings and income screens. onCreate builds the activity component, injects fields and
 * registers CurrencyUpdateReceiver with the app event bus helper, and onDestroy unregisters it.
 * Each onResume logs a screen view and sends a fresh currency request, and when a
 * UserCurrencyUpdateEvent arrives the receiver calls refreshCurrency, which reloads the profile
 * from AppContext and redraws only the balance. The full view update in updateUserInfo runs
 * through refresh and does nothing once the activity is finishing or destroyed.
 */
package com.ixtefen.android.talktalk.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.AppConstants;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityComponent;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.jobs.UserCurrencyJob;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.TTTextView;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.squareup.picasso.Picasso;

/**
 * Activity that displays profile details of the currently logged in user,
 * and provides user with access to income and setting pages.
 */
public class ProfileActivity extends BaseActivity {

    // instance fields

    ConnectionManager topupPlugin;
    SessionStore accountPlugin;
    ImageView avatarView;
    TTTextView nameView;
    TTTextView usernameView;
    TextView currencyView;
    CompatLoadingProgressBar loadingBar;

    /**
     * Keeps the built component in a field after injection, where the other activities build,
     * inject and discard it.
     */
    private ActivityComponent eventHandler;
    /**
     * Created during field initialisation with this activity, before onCreate runs, so it already
     * exists when onCreate registers it.
     */
    EventHandler currencyReceiver = new CurrencyUpdateReceiver(this);

    // event and lifecycle

    /**
     * Default lifecycle method called when activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventHandler = DaggerActivityComponent.builder()
                .appComponent(TalkTalkApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        eventHandler.inject(this);

        // Registered after injection and paired with the unregister in onDestroy, so the bus stops
        // calling refreshCurrency on this activity once it is destroyed.
        AppContext.getInstance().getEventBusHelper().registerListener(currencyReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().getEventBusHelper().unregisterListener(currencyReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("My Profile");
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // A new request is sent on every resume, including a return from the topup or income
        // screens; its arguments are passed exactly as written.
        UserCurrencyRequest request = new UserCurrencyRequest(pluginData.getUid(), 63);
        new UserCurrencyJob(request, 0L).sendRequest();
    }

    // UI handlers

    public void refresh() {
        updateUserInfo();

        // hide name for guest
        if (pluginData.isGuest()) {
            // This runs after updateUserInfo, so for a guest the name view is hidden even though
            // it has just been given the guest label.
            nameView.setVisibility(View.GONE);
        }
    }

    /**
     * Called automatically to return to the previous activity.
     */
    void goBack() {
        onBackPressed();
    }

    /**
     * Called when the user presses the top up button.
     * Opens the topup activity.
     */
    void onTopupClicked() {
        // Without a current login session the topup screen is not opened and a restart message is
        // shown instead.
        if (com.zalsabex.sdk.GGLoginSession.getCurrentSession() == null) {
            ToastUtil.showToast(this, getString(R.string.tt_internal_error_please_restart));
        } else {
            // Uses request code 1002, the same code TopupLoginCallback uses when opening this
            // screen.
            TopupActivity_.builder(this).startForResult(1002);
        }
    }

    /**
     * Opens the settings activity.
     */
    void openSettings() {
        SettingActivity_.intentBuilder(this).start();
    }

    /**
     * Opens the income activity.
     */
    void openIncome() {
        // The income screen receives the gold value held in pluginData at click time, which
        // refreshCurrency may already have replaced.
        IncomeActivity_.createIntentBuilder(this).gold(pluginData.getGold()).start();
    }

    // private helper methods

    /**
     * Updates the profile views with the current user data
     */
    private void updateUserInfo() {
        // Skips view updates for an activity on its way out; isDestroyed exists only from API 17,
        // so the version check keeps older releases from calling it.
        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            return;
        }

        // For guests only the name and avatar are set, so usernameView and currencyView keep
        // whatever they showed before.
        if (pluginData.isGuest()) {
            nameView.setText(getResources().getString(R.string.tt_logged_in_as_guest));
            avatarView.setImageResource(R.drawable.avatar_normal_icon_l);
        } else {
            // update profile UI
            nameView.setText(pluginData.getDisplayName());
            usernameView.setText(getString(R.string.tt_username_s, pluginData.getName()));
            currencyView.setText(String.valueOf(pluginData.getGold()));
            // An empty avatar URL, or one equal to AppConstants.avatarUrlFormat, falls back to the
            // bundled large avatar instead of a network load.
            if (TextUtils.isEmpty(pluginData.getAvatarUrl()) ||
                    pluginData.getAvatarUrl().equals(AppConstants.avatarUrlFormat)) {
                avatarView.setImageResource(R.drawable.avatar_normal_icon_l);
            } else {
                // The placeholder is shown while Picasso loads the avatar URL into the view.
                Picasso.with(this)
                        .load(pluginData.getAvatarUrl())
                        .placeholder(R.drawable.avatar_normal_icon_l)
                        .into(avatarView);
            }
        }
    }

    /**
     * Replaces the pluginData field with the profile AppContext now holds, so later reads such as
     * openIncome see the new balance; only currencyView is redrawn here.
     */
    public void refreshCurrency() {
        // update profile
        pluginData = AppContext.getInstance().getMyProfile();

        // update last known balance
        currencyView.setText(String.valueOf(pluginData.getGold()));
    }

}
