/*
 * Plays a live RTMP stream through LivePlayerController while bound to WatchStreamingService for
 * room features, with a LiveShowPagerAdapter driving the pages over the video. setupUi must run
 * before the lifecycle callbacks that use player and presenter. onStart shows the loader and
 * starts playback, onResume and onPause resume or pause both presenter and player, onStop stops
 * playback and onDestroy releases everything. PcLiveShowPagerCallback moves the screen between
 * loading, paused and info states, and the paused state arms a RefreshTask on the handler.
 * streamService is shared by these paths and stays null until the binding connects.
 */
package com.ixtefen.android.talktalk.plugin;

import android.support.v4.content.ContextCompat;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;
import com.ixtefen.android.talktalk.widget.FollowCardView;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.logging.core.Logger;

public class PcLiveShowActivity extends BaseLiveActivity implements ServiceConnection{

    ViewPager viewPager;
    TTKeyboardAwareLayout keyboardLayout;
    FollowCardView infoView;
    OfflineView loadingView;
    ImageView coverImage;
    LiveShowPagerAdapter presenter;
    TXCloudVideoView videoView;
    LivePlayerController player = new LivePlayerController();
    String rtmpUrl;
    int channelId;
    String singerName;
    String avatarUrl;
    String coverUrl;
    int subChannelId;
    String endPointIp;
    int endPointPort;
    boolean isMuted;
    boolean isFollowing;

    /**
     * Created with the constructing thread's looper, which is the main thread for an activity. It
     * holds the pending RefreshTask, and onDestroy removes that task so it cannot run after
     * teardown.
     */
    Handler handler = new Handler();
    Runnable timeoutTask = new RefreshTask(this);
    EventHandler eventReceiver = new PcLiveShowNoopReceiver(this);
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; every use in this class
     * checks for null first.
     */
    private WatchStreamingService.StreamBinder streamService;

    private LiveShowPagerAdapter.RoomCommandListener pagerListener =
            new PcLiveShowPagerCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // From API 21 the content is laid out behind a transparent status bar; setupUi applies the
        // matching UiUtil status bar helpers on the same API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // BIND_AUTO_CREATE creates the service if needed. The binder arrives later and
        // asynchronously in onServiceConnected, and onDestroy unbinds.
        bindService(WatchStreamingService.createEndpointIntent(this, channelId, subChannelId, endPointIp, endPointPort, avatarUrl), this, BIND_AUTO_CREATE);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        commonComponent.registerListener(eventReceiver);
    }

    /**
     * Must run before onStart and onResume, which use player and presenter directly. startPlay
     * needs the TXLivePlayer that setupPlayer creates here.
     */
    public void setupUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeyboardHeightFixer.attach(this);
            UiUtil.applyStatusBarPadding(this, viewPager);
            UiUtil.applyStatusBarMargin(this, coverImage);
        }
        player.setupPlayer(videoView, new PlayEventListener(this));
        videoView.disableLog(false);

        //create presenter(viewpager adapter)
        presenter = new LiveShowPagerAdapter(this, false, keyboardLayout, infoView, null);
        presenter.setCommandListener(pagerListener);
        viewPager.setAdapter(presenter);
        // Opens on index 1, the second page, leaving one page to the left.
        viewPager.setCurrentItem(1);

        presenter.setRoomId(coverUrl);
        presenter.setStreamerMode(false, isMuted);
        infoView.setIcon(avatarUrl);
        infoView.setOnCloseListener(new CloseClickListener(this));

        loadingView.setIcon(avatarUrl);

        // Runtime permissions apply from API 23; below that onPermissionsGranted runs at once. On
        // 23 and up only phone state and storage are checked, but if either is missing all five
        // permissions are requested under code 1003.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean phoneGranted = hasPermission(Manifest.permission.READ_PHONE_STATE);
            boolean storeGranted = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (phoneGranted && storeGranted) {
                onPermissionsGranted();
            } else {
                requestPermissions(new String[]{
                        android.Manifest.permission.BLUETOOTH,
                        android.Manifest.permission.BLUETOOTH_ADMIN,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1003);
            }
        } else {
            onPermissionsGranted();
        }

        presenter.setChatEnabled(isFollowing);
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (streamService != null) {
            streamService.onIdle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are read by index in the order of the request array in setupUi: 0 and 1
        // Bluetooth, 2 coarse location, 3 phone state, 4 storage. Any single denial shows a toast
        // and finishes the activity. An array with fewer than five entries, or another request
        // code, leads to no action.
        if (requestCode == 1003 && grantResults.length >= 5) {
            boolean bluetoothPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean bluetoothAdminPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean locationPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean readPhonePermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean writeStorePermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            if (!bluetoothPermission
                    || !bluetoothAdminPermission
                    || !locationPermission
                    || !readPhonePermission
                    || !writeStorePermission) {
                UiUtil.showToast(this, getString(R.string.tt_need_device_feature_for_show));
                finish();
            } else {
                onPermissionsGranted();
            }
        }
    }

    private void onPermissionsGranted() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding completes asynchronously, so streamService can still be null on the first
        // resume; hence the check before stopping the foreground service.
        presenter.reset();
        if (streamService != null)
            streamService.stopForegroundService();
        player.resumePlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stop();
        player.pausePlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start hides the video, blocks pager touch and shows the loader; showPlayingMode
        // reverses all three.
        showLoadingMode();
        Logger.debug("play rtmpUrl %s", rtmpUrl);
        player.startPlay(rtmpUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending RefreshTask first keeps it from firing into a torn-down activity.
        handler.removeCallbacks(timeoutTask);
        presenter.release();
        if(streamService!= null) {
            streamService.shutdown();
        }
        // Unbinds unconditionally, matching the unconditional bindService in onCreate.
        unbindService(this);
        player.destroyPlayer();
        commonComponent.unregisterListener(eventReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.stopPlay();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Entered from onStartSinging. Hides video, pager and loader, shows the info card and starts
     * the presenter.
     */
    final void showInfoMode() {
        videoView.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.VISIBLE);

        presenter.start();

        if(streamService != null) {
            infoView.bindParticipant(streamService.getFollowStatus(),
                    streamService.getCurrentParticipant(), streamService.getMaxCount());
        }
        // With no bound service, or no current participant, the card falls back to the singerName
        // given at launch.
        if(streamService == null || streamService.getCurrentParticipant() == null) {
            infoView.setSingerName(singerName);
        }
        coverImage.setVisibility(View.GONE);
        // Avatar choice: the presenter's singer avatar when a singer exists and the avatar is
        // non-empty, otherwise avatarUrl. For example, a singer with an empty avatarUrl still
        // shows the launch avatar.
        Participant participant = presenter.getSingerInfo();
        String iconSrc = participant != null ? participant.avatarUrl : avatarUrl;

        if(!TextUtils.isEmpty(iconSrc)) {
            infoView.setAvatar(iconSrc);
        } else {
            infoView.setAvatar(avatarUrl);
        }
    }

    /**
     * Stays in effect until showPlayingMode runs; until then the pager ignores touch.
     */
    private void showLoadingMode() {
        videoView.setVisibility(View.INVISIBLE);
        presenter.setTouchDisabled(true);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    final void showPlayingMode() {
        videoView.setVisibility(View.VISIBLE);
        presenter.setTouchDisabled(false);
        loadingView.hide();
    }

    final void showPauseTip() {
        // Acts only if the loader is not already showing. It arms RefreshTask for 120 * 1000
        // = 120000 ms, with at most one pending.
        if(loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadingTip(getString(R.string.tt_live_show_pause_tip));
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, 120 * 1000);
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Streaming starts as soon as the binder arrives, and the presenter gets the same binder
        // for room commands.
        streamService = (WatchStreamingService.StreamBinder) iBinder;
        streamService.startStream();
        presenter.setRoomService(streamService);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        streamService = null;
        // The cast fixes which setRoomService overload receives the null.
        presenter.setRoomService((ChannelService.ChannelBinder) null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is acted on, whatever the result code or data.
        if(requestCode == 1002) {
            presenter.resumeStream();
        }
    }

    /**
     * Back presses end up here. It only finishes; service, player and listener cleanup happens in
     * onDestroy.
     */
    public void exit() {
        finish();
    }

}
