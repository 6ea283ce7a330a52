/*
 * Entry activity that decides where a launch lands. On first run onCreate asks the launcher for a
 * home-screen shortcut. routeFromIntent reads the intent for a channel to join and either goes
 * straight home or queues a FetchMediaInfoTask and posts a RoomRefresher five seconds later.
 * handleRoomData takes a ChannelItem and opens the live-show or PC-show screen, or goes home when
 * the item is null, then cancels the pending runnable and finishes. The event binder bound in
 * onCreate and the posted runnable are both released in onDestroy, and the finishing flag stops
 * navigateHome from starting HomeActivity twice.
 */
package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.Base64;
import android.widget.RelativeLayout;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.ixtefen.android.talktalk.task.FetchMediaInfoTask;
import com.ixtefen.android.talktalk.util.ChannelIdValidator;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;
import com.ixtefen.events.bus.EventBinders;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import com.logging.core.Logger;

public class LaunchActivity extends BaseActivity {
    protected CoordinatorLayout coordinatorLayout;
    /**
     * Created in onCreate on the current thread's looper and used only to post and remove
     * redirectRunnable.
     */
    private Handler handler;
    /**
     * Posted by routeFromIntent once a room lookup is queued, and removed in handleRoomData and
     * onDestroy.
     */
    private Runnable redirectRunnable;
    AppsFlyerTracker analyticsTracker;
    CommonUtils sessionHelper;
    ConnectionManager pluginDataHelper;
    AvStreamManager roomHelper;
    /**
     * Records whether the shortcut broadcast has already been sent, so it goes out only on the
     * first launch.
     */
    AppPreferences shortcutPrefs;
    VersionChecker userPrefs;
    /**
     * Job queue that joinChannel adds FetchMediaInfoTask to.
     */
    JobManager eventBus;
    RelativeLayout rootLayout;
    private EventBinder lifecycleRegistrar;
    /**
     * Set by the first navigateHome call; later calls do nothing.
     */
    private boolean finishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because shortcutPrefs, analyticsTracker and the other injected fields
        // stay null until it does.
        TalkTalkApplication.getAppComponent().inject(this);

        if (!shortcutPrefs.isShortcutCreated()) {
            Intent shortcutIntent = new Intent(getApplicationContext(), SplashActivity_.class).setAction(
                Intent.ACTION_MAIN);

            final Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.tt_app_name));
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher));
            intent.putExtra("duplicate", false); //stops multiple instances
            // The launcher handles this broadcast action, and the shortcut it creates opens
            // SplashActivity_ with ACTION_MAIN.
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(intent);
            // The flag is set right after sending, so it is set even though the launcher's reply
            // is never checked.
            shortcutPrefs.markShortcutCreated();
        }
        analyticsTracker.trackEvent(this, "app open", null);
        // The handler is built here so it takes the looper of the thread running onCreate.
        handler = new Handler(Looper.myLooper());
        redirectRunnable = new RoomRefresher(this);
        // The binder created for this activity stays bound until onDestroy unbinds it.
        lifecycleRegistrar = EventBinders.createBinder(this);
        lifecycleRegistrar.bind();
    }


    /**
     * Picks the destination from the current intent. An action starting with straight_to_room that
     * carries both id extras is used only while no room is joined. Otherwise the data URI is
     * checked, either as the app scheme with host join and exactly two segments, or as a web join
     * link with at least three segments. Any source that yields two ints queues a lookup and posts
     * redirectRunnable after 5000 ms. Everything else goes home at once.
     */
    public void routeFromIntent() {
        if (isAppTampered()) {
            // When the signature check fails, only this indefinite snackbar is shown. Nothing is
            // routed and no runnable is posted.
            ToastUtil.showActionMessageWithDuration(rootLayout, R.string.tt_you_use_illegal_copy, R.string.tt_ok,
                Snackbar.LENGTH_INDEFINITE,
                new IllegalCopyClickListener(this));
        } else {
            boolean redirectToHome = true;
            Intent intent = getIntent();
            if (intent.getAction() != null && intent.getAction().startsWith("straight_to_room") &&
                !roomHelper.isInRoom()) {
                // -1 is the default when an extra is missing. For example, channel_id_field 7 with
                // no sub_channel_id_field leaves redirectToHome true, and the app goes home.
                int channelId = intent.getIntExtra("channel_id_field", -1);
                int subchannelId = intent.getIntExtra("sub_channel_id_field", -1);
                if (channelId != -1 && subchannelId != -1) {
                    redirectToHome = false;
                    joinChannel(channelId, subchannelId);
                }
            } else if (getIntent().getData() != null) {
                Uri dataUri = getIntent().getData();

                if ("talktalk".equals(dataUri.getScheme()) && "join".equals(dataUri.getHost())) {
                    List<String> paths = dataUri.getPathSegments();
                    if (paths.size() == 2) {
                        // Example: path segments 123 and 4 join channel 123, sub-channel 4. A
                        // non-numeric segment falls back to home.
                        try {
                            int channelId = Integer.parseInt(paths.get(0));
                            int subchannelId = Integer.parseInt(paths.get(1));
                            // This is set only after both parses succeed, so a
                            // NumberFormatException keeps the home fallback.
                            redirectToHome = false;
                            joinChannel(channelId, subchannelId);
                            Logger.info("channelId %d subChannelId %d", channelId, subchannelId);
                        } catch (NumberFormatException e) {
                            Logger.error(e);
                        }
                    }
                }

                if ("http".equals(dataUri.getScheme()) && "links.example".equals(dataUri.getHost())) {
                    List<String> paths = dataUri.getPathSegments();
                    // The first segment must be join, with the ids in segments 1 and 2. Trailing
                    // segments are ignored: join/55/2/x gives channel 55, sub-channel 2.
                    if (paths.size() >= 3 && paths.get(0).equals("join")) {
                        try {
                            int channelId = Integer.parseInt(paths.get(1));
                            int subChannelId = Integer.parseInt(paths.get(2));
                            redirectToHome = false;
                            Logger.info("channelId %d subChannelId %d", channelId, subChannelId);
                            joinChannel(channelId, subChannelId);
                        } catch (NumberFormatException e) {
                            Logger.error(e);
                        }
                    }
                }
            }
            // The return matters: without it, redirectRunnable would be posted for an activity
            // that is already finishing.
            if (redirectToHome) {
                finishToHome();
                return;
            }
            handler.postDelayed(redirectRunnable, 5000);
        }
    }

    /**
     * Only queues the lookup and does not wait for its result.
     */
    private void joinChannel(int channelId, int subChannelId) {
        FetchMediaInfoTask task = new FetchMediaInfoTask(channelId, subChannelId);
        eventBus.addJob(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistrar.unbind();
        // Removing the callback keeps a pending redirectRunnable from running after the activity
        // is destroyed.
        handler.removeCallbacks(redirectRunnable);
    }

    /**
     * Non-private route to navigateHome, so it is guarded by the same once-only flag.
     */
    final void finishToHome() {
        navigateHome();
    }

    private void navigateHome() {
        if (!finishing) {
            finishing = true;
            HomeActivity_.intent(this).start();
            finish();
        }
    }

    /**
     * A channel with Tencent info opens the Tencent live show. One whose id passes
     * ChannelIdValidator gets a live-ended toast. Any other channel opens the PC show. Both show
     * screens start with NEW_TASK | CLEAR_TASK, which replaces the current task.
     */
    public void handleRoomData(ChannelItem channelItem) {
        if (channelItem == null) {
            navigateHome();
        } else {
            if (channelItem.hasTencentInfo()) {
                TencentLiveShowActivity_.intentBuilder(this)
                    .groupId(channelItem.getTencentGroupId())
                    .roomId(channelItem.getTencentRoomId())
                    .channelId(channelItem.getId())
                    .coverUrl(channelItem.getCoverUrl())
                    .host(channelItem.getEndpoint().getHost())
                    .port(channelItem.getEndpoint().getPort())
                    .singerName(channelItem.getSingerName())
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start();
            } else if (ChannelIdValidator.isValidId(channelItem.getId())) {

                ToastUtil.showToast(this, getString(R.string.tt_live_ended));

                // Home is started only when this activity is the task root; otherwise finishing
                // returns to the activity beneath it.
                if (isTaskRoot()) {
                    navigateHome();
                }
            } else {
                PcShowActivity_.intentBuilder(this)
                    .channelId(channelItem.getId())
                    .subChannelId(channelItem.getSubChannelId())
                    .host(channelItem.getEndpoint().getHost())
                    .port(channelItem.getEndpoint().getPort())
                    .coverUrl(channelItem.getCoverUrl())
                    .title(channelItem.getTitle())
                    .singerId(channelItem.getSingerId())
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start();
            }

            // Every non-null branch cancels the five-second runnable before finishing, so a late
            // redirect cannot follow the room screen.
            handler.removeCallbacks(redirectRunnable);
            finish();
        }
    }

    // Compares the digest of the signing certificate with the release one.
    private boolean isAppTampered() {
        // Starts as true, so only a matching digest clears it.
        boolean tampered = true;
        try {
            // The first signing certificate of this package is hashed with SHA, Base64 URL-safe
            // encoded and trimmed, then compared with the expected release string.
            PackageInfo info = this.getApplicationContext().getPackageManager().getPackageInfo(
                "com.ixtefen.android.talktalk", PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(info.signatures[0].toByteArray());
            String digest = Base64.encodeToString(md.digest(), Base64.URL_SAFE).trim();
            Logger.info("sign %s", digest);
            if (digest.equals("P8FeHItRXdZBwlJdT_rV9U4gVmA=")) {
                tampered = false;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Logger.error(e);
            tampered = false;
        }
        return tampered;
    }
}
