/*
 * Shows a channel's stream through WatchStreamingService, with video in a VideoRenderer and room
 * UI in a LiveShowPagerAdapter. onCreate reads channel, endpoint and singer data from saved state
 * or the launch bundle, registers WatchEventReceiver and binds the service. Once connected, the
 * binder starts the stream and is shared with the presenter. A join result or a five-second
 * JoinTimeoutTask routes audio to the singer through setVolume. releaseService shuts down and
 * unbinds the service, and is reached from both onDestroy and exitActivity.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.ip.reserved.Placeholder;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.logging.core.Logger;

public class WatchStreamingActivity extends BaseLiveActivity implements ServiceConnection {

    protected LiveShowPagerAdapter presenter;
    /**
     * Set in onServiceConnected, and cleared on disconnect or in releaseService. JoinTimeoutTask
     * reads this field directly.
     */
    public WatchStreamingService.StreamBinder streamService;
    protected ViewPager viewPager;
    public int channelId;
    public int subChannelId;
    protected String endPointIp;
    protected int endPointPort;
    public String roomTitle;
    protected ImageView avatarImage;
    /**
     * -1 means no singer is known. In that case onJoinChannelResult skips setVolume and
     * JoinTimeoutTask later takes the current participant instead.
     */
    public int singerId = -1;
    private Handler handler;
    private Runnable timeoutTask;
    private Participant singerParticipant = null;
    private String singerName = null;
    private int followNumber = -1;
    private FollowStatus followStatus;
    private EventHandler eventReceiver = new WatchEventReceiver(this);
    private int defaultTimeout = 90;
    private boolean hasPendingInit = false;
    protected ImageView coverImage;
    protected TTKeyboardAwareLayout keyboardLayout;
    protected VideoRenderer videoRenderer;
    public String extraParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Saved state wins over launch extras, so the notification bundle is read only on a fresh
        // start. Fields are filled only when the chosen bundle has channel_id; otherwise they keep
        // their defaults, such as singerId and followNumber at -1.
        Bundle intentBundle = savedInstanceState;
        if (intentBundle == null) {
            intentBundle = getIntent().getBundleExtra("notification");
        }

        if (intentBundle != null && intentBundle.containsKey("channel_id")) {
            channelId = intentBundle.getInt("channel_id", -1);
            subChannelId = intentBundle.getInt("sub_channel_id", -1);
            endPointIp = intentBundle.getString("end_point_ip");
            endPointPort = intentBundle.getInt("end_point_port", -1);
            singerName = intentBundle.getString("singer_name");
            singerId = intentBundle.getInt("singer_id", -1);
            int statusIdx = intentBundle.getInt("follow_status", -1);
            // A missing (-1) or out-of-range index leaves followStatus null. For example, 2
            // selects values()[2] only if the enum has at least three constants.
            if(statusIdx >= 0 && statusIdx  < FollowStatus.values().length) {
                followStatus = FollowStatus.values()[statusIdx];
            }
            followNumber = intentBundle.getInt("follow_number", -1);
        }

        // The handler is tied to the thread running onCreate, the main thread, so JoinTimeoutTask
        // runs there.
        handler = new Handler(Looper.myLooper());
        timeoutTask = new JoinTimeoutTask(this);
        commonComponent.registerListener(eventReceiver);

        Intent intent;
        // The endpoint intent is used only when both an IP and a port other than -1 are present;
        // otherwise the service gets just the channel id.
        if(!TextUtils.isEmpty(endPointIp)
                && endPointPort != -1) {
            intent = WatchStreamingService.createEndpointIntent(this, channelId,
                    subChannelId, endPointIp, endPointPort, extraParam);
        } else {
            intent = WatchStreamingService.createIntent(this, channelId, extraParam);
        }
        this.bindService(intent, this, BIND_AUTO_CREATE);
    }

    /**
     * Must run before onResume, which uses presenter and videoRenderer directly. It arms
     * JoinTimeoutTask 5000 ms out and removes any earlier post first, so at most one is pending.
     */
    public void setupPlayerUi() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeyboardHeightFixer.attach(this);
            UiUtil.applyStatusBarPadding(this, viewPager);
            UiUtil.applyStatusBarMargin(this, avatarImage);
        }

        //create presenter(viewpager adapter)
        presenter = new LiveShowPagerAdapter(this, false, keyboardLayout, null, null);
        viewPager.setAdapter(presenter);

        viewPager.setCurrentItem(1);
        presenter.setStreamerMode(false, false);
        coverImage.setImageResource(R.drawable.pc_bg);
        // The cover is sized to the full screen width and height.
        coverImage.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));

        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 5000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(streamService != null) {
            streamService.stopForegroundService();
        }
        updateVideoLayout(false);
        presenter.reset();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if(streamService != null) {
            streamService.setRenderer(null);
        }

        Bundle outState = new Bundle(10);
        saveState(outState);

        presenter.stop();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // onIdle is sent only once the service reports itself initialized.
        if (streamService != null && streamService.isInitialized()) {
            streamService.onIdle();
        }
    }

    @Override
    public void onBackPressed() {
        exitIfRoot();
    }

    /**
     * When this activity is the task's root it finishes itself; otherwise the default back
     * handling applies.
     */
    private void exitIfRoot() {
        if (isTaskRoot())
            finish();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        handler.removeCallbacks(timeoutTask);
        commonComponent.unregisterListener(eventReceiver);
        // releaseService touches the service only while it is still held, so reaching it after
        // exitActivity only repeats presenter.start.
        releaseService();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Keys mirror those read in onCreate, so a recreated activity gets its channel, endpoint and
     * singer back. follow_status is written only when known, leaving the reader's -1 default
     * otherwise.
     */
    private void saveState(Bundle outState) {
        outState.putInt("channel_id", channelId);
        outState.putInt("sub_channel_id", subChannelId);
        outState.putString("end_point_ip", endPointIp);
        outState.putInt("end_point_port", endPointPort);
        outState.putString("singer_name", singerName);
        outState.putInt("singer_id", singerId);
        if(followStatus != null) {
            outState.putInt("follow_status", followStatus.getValue());
        }
        outState.putInt("follow_number", followNumber);
    }


    /**
     * Width is the screen width and height is three quarters of it, a 4:3 box; a 1080 px wide
     * screen gives 1080 * 3 / 4 = 810 px. The renderer is reattached to the service here because
     * onPause detaches it.
     */
    private void updateVideoLayout(boolean isFullScreen) {
        ViewGroup.LayoutParams lp = videoRenderer.getLayoutParams();
        int screenMinW = ScreenUtil.getScreenWidth();
        if (streamService != null)
            streamService.setRenderer(videoRenderer);
        lp.width = screenMinW;
        lp.height = lp.width * 3 / 4;

        videoRenderer.setLayoutParams(lp);
    }

    public void exitActivity() {
        releaseService();
        exitIfRoot();
    }

    public void onJoinChannelResult(JoinChannelResult result) {
        // Results that arrive after finish or destroy are dropped. isDestroyed exists only from
        // API 17, so older devices rely on isFinishing alone.
        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()))
            return;

        // The ids come from the server result, so a later saveState stores the joined channel
        // rather than the requested one.
        this.channelId = result.ChannelId;
        this.subChannelId = result.JoinSubChannelResult.SubChannelId;
        Logger.debug("joined " + channelId + " " + subChannelId + " " + result);

        if (streamService != null)
            streamService.setRenderer(videoRenderer);

        // With a known singer, audio is routed to them right away; otherwise JoinTimeoutTask fills
        // singerId in later.
        if (singerId != -1) {
            if (streamService != null)
                streamService.setVolume(singerId);
        }
    }

    final void onPhoneCall(boolean isCalling) {
        if(streamService != null) {
            if (isCalling) {
                streamService.setAudioEnabled(true);
            } else {
                streamService.setAudioEnabled(false);
            }
        }
    }

    // Intentionally empty event subscriber.
    public void onEventMainThread(Placeholder ignore) {};

    /**
     * streamService is cleared before unbinding so later calls skip the shut-down binder, and the
     * null check makes a second call skip the service part. presenter.start runs either way.
     */
    private void releaseService() {
        if(streamService != null) {
            streamService.shutdown();
            streamService = null;
            unbindService(this);
        }
        presenter.start();
    }

    /**
     * The presenter must already exist from setupPlayerUi, because the binder is handed to it as
     * soon as it arrives.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, final IBinder binder) {
        streamService = (WatchStreamingService.StreamBinder) binder;
        streamService.startStream();
        presenter.setRoomService(streamService);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only the field is cleared; the presenter is not told of the disconnect.
        streamService = null;
    }
}
