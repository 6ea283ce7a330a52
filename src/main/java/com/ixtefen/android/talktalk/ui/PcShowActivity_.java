/*
 * Extends AuthFlowActivity with the live show screen: it reads the show's connection and channel
 * details from the launch extras, binds the video, image, pager and layout views, and then
 * prepares the player. onCreate makes its own notifier current and runs saveState, which registers
 * the activity and calls releaseService to copy the extras into inherited fields. It then runs the
 * superclass onCreate, restores the notifier and sets activity_pc_live_show. Every setContentView
 * overload fires onViewChanged, which ends by calling setupPlayerUi and exitIfRoot. The nested
 * builder writes the seven extra keys that releaseService reads back.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PcShowActivity_ extends AuthFlowActivity implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this activity; onViewChanged is registered on it, and it fires after each
     * setContentView.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back once super.onCreate
        // has run.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Runs before super.onCreate, so the endpoint, channel, singer and title fields are
        // already set when the AuthFlowActivity onCreate runs.
        saveState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set after super.onCreate, so the view fields are null until this call
        // notifies viewInjector.
        setContentView(R.layout.activity_pc_live_show);
    }

    /**
     * Registers onViewChanged with the notifier made current in onCreate, then copies the launch
     * extras; the bundle argument is not used.
     */
    private void saveState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        releaseService();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is set lets onViewChanged find the new views; a later call
        // rebinds them and runs setupPlayerUi and exitIfRoot again.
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

    public static PcShowActivityIntentBuilder intentBuilder(Context context) {
        return new PcShowActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on API levels below 5 does not reach onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key is still passed on, so the default handling runs as well as onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.videoRenderer = ((VideoRenderer) hasViews.findViewById(R.id.ttVideoRenderer));
        // The view with id ttCloseButton is held in avatarImage, and it is the view that gets the
        // back click listener below.
        this.avatarImage = ((ImageView) hasViews.findViewById(R.id.ttCloseButton));
        this.keyboardLayout = ((TTKeyboardAwareLayout) hasViews.findViewById(R.id.ttLiveShowLayout));
        this.coverImage = ((ImageView) hasViews.findViewById(R.id.ttBackgroundImage));
        this.viewPager = ((ViewPager) hasViews.findViewById(R.id.ttViewPager));
        if (this.avatarImage != null) {
            this.avatarImage.setOnClickListener(new PcShowBackClickListener(this));
        }

        // Runs after every field is bound, and exitIfRoot comes after it.
        setupPlayerUi();
        exitIfRoot();
    }

    /**
     * Copies each key only when present, so a missing key leaves its field as it was. The
     * avatarURL extra goes into extraParam and channelName into roomTitle.
     */
    private void releaseService() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("subChannelId")) {
                this.subChannelId = extras.getInt("subChannelId");
            }

            if (extras.containsKey("endPointIp")) {
                this.endPointIp = extras.getString("endPointIp");
            }

            if (extras.containsKey("endPointPort")) {
                this.endPointPort = extras.getInt("endPointPort");
            }

            if (extras.containsKey("channelId")) {
                this.channelId = extras.getInt("channelId");
            }

            if (extras.containsKey("avatarURL")) {
                this.extraParam = extras.getString("avatarURL");
            }

            if (extras.containsKey("singerId")) {
                this.singerId = extras.getInt("singerId");
            }

            if (extras.containsKey("channelName"))
                this.roomTitle = extras.getString("channelName");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the new intent's extras; any of the seven keys it lacks keep their earlier
        // values.
        releaseService();
    }

    public static class PcShowActivityIntentBuilder extends ActivityIntentBuilder<PcShowActivityIntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PcShowActivityIntentBuilder( Context context ) {
            super( context, PcShowActivity_.class );
        }

        /**
         * Result routes are the support fragment, the framework fragment and an Activity context,
         * in that order; a plain Context starts the activity without a result, dropping
         * requestCode.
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

        public PcShowActivityIntentBuilder subChannelId(int value) {
            return super.extra("subChannelId", value);
        }

        /**
         * host, port, coverUrl and title write the keys endPointIp, endPointPort, avatarURL and
         * channelName, which releaseService copies into endPointIp, endPointPort, extraParam and
         * roomTitle.
         */
        public PcShowActivityIntentBuilder host(String value) {
            return super.extra("endPointIp", value);
        }

        public PcShowActivityIntentBuilder port(int value) {
            return super.extra("endPointPort", value);
        }

        public PcShowActivityIntentBuilder channelId(int value) {
            return super.extra("channelId", value);
        }

        public PcShowActivityIntentBuilder coverUrl(String value) {
            return super.extra("avatarURL", value);
        }

        public PcShowActivityIntentBuilder singerId(int value) {
            return super.extra("singerId", value);
        }

        public PcShowActivityIntentBuilder title(String value) {
            return super.extra("channelName", value);
        }
    }
}
