/*
 * Screen for watching a live show: onCreate binds the streaming service, and initPlayer builds the
 * pager, registers the bus handlers and the phone-call listener, then starts the watch job once
 * permissions are in place. Bus events, listener callbacks and the service connection all call
 * back into this activity, which switches among three layouts: the loading or pause view, the
 * player on the GL view, and the banner shown when no stream plays. streamBinder is set only while
 * the service is connected, pagerAdapter and lifecycleHelper only after initPlayer, and
 * mediaController only after playback starts.
 */
package com.ixtefen.android.tencent.activity;

import com.path.android.jobqueue.JobManager;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalsabex.sdk.GGLoginSession;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.ActivityComponent;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.task.ReportKeyEventJob;
import com.ixtefen.android.talktalk.task.WatchStreamTask;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.ui.HomeActivity_;
import com.ixtefen.android.talktalk.ui.LoginActivity_;
import com.ixtefen.android.talktalk.ui.TopupActivity_;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.FollowCardView;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.google.android.gms.analytics.HitBuilders;
import com.tencent.av.opengl.ui.GLRootView;
import com.logging.core.Logger;

public class WatchLiveShowActivity extends BaseActivity implements ServiceConnection {

  /**
   * Request code that ties startForResult in openTopup to its case in onActivityResult.
   */
  private static final int REQUEST_CODE_TOPUP = 1002;

  int channelId;
  String roomId;
  String hostIdentifier;
  String roomName;
  String icon;
  String singerName;
  String endPointIp;
  int endPointPort;

  ActivityComponent appComponent;

  GLRootView glRootView;
  AvStreamManager tencentRoom;

  FollowCardView topBanner;

  LiveVideoLayout mediaController;

  /**
   * Handler created on the thread that builds the activity; it carries the delayed
   * hideControlsTask.
   */
  Handler uiHandler = new Handler();

  OfflineView loadingView;

  CompatLoadingProgressBar progressBar;
  ImageView coverImage;

  /**
   * Job queue that startLiveShow adds the watch task and the report job to.
   */
  JobManager eventBus;
  boolean cameraEnabled;
  CommonUtils dataCache;
  /**
   * Set in onServiceConnected and cleared in onServiceDisconnected, so every use in this class
   * checks it for null first.
   */
  WatchStreamingService.StreamBinder streamBinder;
  Dummy roomPermissionChecker;

  LiveShowPagerAdapter pagerAdapter;
  ViewPager viewPager;
  TTKeyboardAwareLayout keyboardLayout;

  private LiveShowPagerAdapter.RoomCommandListener playerListener = new LiveShowPlaybackListener(this);

  /**
   * Phone-call listener registered in initPlayer and unregistered in onDestroy; it mutes the audio
   * during a call.
   */
  EventHandler mediaListener = new PhoneCallEventReceiver(this);

  private MobileStreamLayout.OnShareFacebookListener listener = new ShareClickListener(this);
  private LiveShowPagerAdapter.TopupListener topupListener = new TopupClickListener(this);
  private EventBinder lifecycleHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // From Lollipop the layout extends under a transparent status bar; initPlayer later pads the
    // pager and the cover image to make room for it.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    appComponent = DaggerActivityComponent.builder()
      .appComponent(TalkTalkApplication.getAppComponent())
      .activityModule(new ActivityModule(this))
      .build();
    appComponent.inject(this);

    // An explicit endpoint is used only when the ip is non-empty and the port is not -1; a port of
    // 0 still counts, while a null or empty ip falls back to createIntent with just the channel
    // and icon.
    boolean shouldConnect = endPointIp != null && !endPointIp.isEmpty() && endPointPort != -1;

    Intent streamingService = shouldConnect ? WatchStreamingService.createEndpointIntent(this, channelId, -1, endPointIp, endPointPort, icon) :
                              WatchStreamingService.createIntent(this, channelId, icon);
    // BIND_AUTO_CREATE starts the service if needed; the binder arrives later in
    // onServiceConnected, which needs pagerAdapter to exist by then.
    bindService(streamingService, this, BIND_AUTO_CREATE);
  }

  /**
   * Builds the pager and views, binds the bus handlers and the phone-call listener, then starts
   * the show or asks for permissions; it sets pagerAdapter and lifecycleHelper, which onResume,
   * onPause, onDestroy and onServiceConnected use without a null check.
   */
  public void initPlayer() {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      KeyboardResizer.install(this);

      ToastUtil.applyStatusBarPadding(this, viewPager);
      ToastUtil.applyStatusBarMargin(this, coverImage);
    }

    pagerAdapter = new LiveShowPagerAdapter(this, false, keyboardLayout, topBanner, null);
    pagerAdapter.setTopupListener(topupListener);
    pagerAdapter.setCommandListener(playerListener);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(1);
    pagerAdapter.setRoomId(roomId);
    pagerAdapter.setStreamerMode(false, cameraEnabled);
    pagerAdapter.setShareFacebookListener(listener);
    pagerAdapter.addGiftListener(new LoginPromptListener(this));
    topBanner.setIcon(icon);
    topBanner.setOnCloseListener(new CloseClickListener2(this));
    loadingView.setIcon(icon);

    // The loading view stays up until startPlayback calls showPlayer.
    showLoadingView();

    lifecycleHelper = EventBinders.createBinder(this);
    lifecycleHelper.bind();


    AppContext.getInstance()
      .getEventBusHelper()
      .registerListener(mediaListener);


    // From Marshmallow the five permissions are checked at runtime; startLiveShow runs at once
    // only if all are granted, otherwise the answer comes to onRequestPermissionsResult under
    // request code 1003.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      boolean hasBluetooth = hasPermission(Manifest.permission.BLUETOOTH);

      boolean hasBluetoothAdmin = hasPermission(Manifest.permission.BLUETOOTH_ADMIN);

      boolean hasLocation = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

      boolean hasPhoneState = hasPermission(Manifest.permission.READ_PHONE_STATE);

      boolean hasStorage = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

      if(hasBluetooth && hasBluetoothAdmin && hasLocation && hasPhoneState && hasStorage) {
        startLiveShow();
      }
      else {
        requestPermissions(new String[] {
          Manifest.permission.BLUETOOTH,
          Manifest.permission.BLUETOOTH_ADMIN,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
          }, 1003);
      }
    }
    else {
      startLiveShow();
    }

    // Guests can always chat; others need the permission check for this channel and user id.
    boolean canChat = pluginData.isGuest() || roomPermissionChecker.canUserChat(channelId, pluginData.getUid());
    pagerAdapter.setChatEnabled(canChat);
  }

  private boolean hasPermission(String permission) {
    return ContextCompat.checkSelfPermission(this, permission)
           == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    if(streamBinder != null) {
      streamBinder.onIdle();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if(requestCode == 1003) {
      // A denied or cancelled dialog may return fewer than five results, possibly none; then
      // complete is false, every flag is false and the screen closes with a toast.
      boolean complete = grantResults.length >= 5;
      // Indexes follow the order of the array passed to requestPermissions in initPlayer.
      boolean accessBluetoothPermission = complete && grantResults[0] == PackageManager.PERMISSION_GRANTED;
      boolean bluetoothAdminPermission = complete && grantResults[1] == PackageManager.PERMISSION_GRANTED;
      boolean locationPermission = complete && grantResults[2] == PackageManager.PERMISSION_GRANTED;
      boolean phonePermission = complete && grantResults[3] == PackageManager.PERMISSION_GRANTED;
      boolean sdPermission = complete && grantResults[4] == PackageManager.PERMISSION_GRANTED;
      if(accessBluetoothPermission && bluetoothAdminPermission && locationPermission && phonePermission && sdPermission) {
        startLiveShow();
      }
      else {
        ToastUtil.showToast(this, getString(R.string.tt_need_device_feature_for_show));
        finish();
      }
    }
  }
  /**
   * Queues the watch-stream job for this room and host plus a key-event report on the job queue.
   */
  private void startLiveShow() {
    eventBus.addJob(new WatchStreamTask(roomId, hostIdentifier));

    ReportKeyEventJob event = new ReportKeyEventJob("enter_tencent_room_start");
    eventBus.addJob(event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    analytics.setScreenName("Mobile Live Show");
    analytics.send(new HitBuilders.ScreenViewBuilder().build());
    pagerAdapter.reset();
    if(mediaController != null) {
      mediaController.resume();
    }
    // Returning to the screen takes the service out of the foreground; onUserLeaveHint calls
    // onIdle when the user leaves.
    if(streamBinder != null) {
      streamBinder.stopForegroundService();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    pagerAdapter.stop();
    if(mediaController != null) {
      mediaController.pause();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The pending delayed task is removed first so showBanner does not run against a destroyed
    // activity's views.
    uiHandler.removeCallbacks(hideControlsTask);
    tencentRoom.exitRoom();
    pagerAdapter.release();
    // Unbinding the bus handlers and removing the phone listener pair with their registration in
    // initPlayer.
    lifecycleHelper.unbind();
    AppContext.getInstance()
      .getEventBusHelper()
      .unregisterListener(mediaListener);
    if(streamBinder != null) {
      streamBinder.shutdown();
    }
    // Pairs with bindService in onCreate.
    unbindService(this);
  }

  @Override
  public void onBackPressed() {
    exitLiveShow();
  }

  /**
   * Switches to the banner: hides the GL view, pager and loading view, shows topBanner and fills
   * it from the service when connected.
   */
  final void showBanner() {
    glRootView.setVisibility(View.INVISIBLE);
    viewPager.setVisibility(View.INVISIBLE);
    loadingView.setVisibility(View.INVISIBLE);
    topBanner.setVisibility(View.VISIBLE);
    pagerAdapter.start();
    if(streamBinder != null) {
      topBanner.bindParticipant(streamBinder.getFollowStatus(), streamBinder.getCurrentParticipant(), streamBinder.getMaxCount());
    }

    // The stored singer name is used when there is no service or it has no current participant.
    if(streamBinder == null || streamBinder.getCurrentParticipant() == null) {
      topBanner.setSingerName(singerName);
    }
    coverImage.setVisibility(View.GONE);
    Participant singerInfo = pagerAdapter.getSingerInfo();
    // The avatar comes from the adapter's singer info when present, else from icon; an empty
    // avatarUrl also falls back, e.g. singer info with avatarUrl "" gives setAvatar(icon).
    String mixedIcon = singerInfo != null ? singerInfo.avatarUrl : icon;
    if(!TextUtils.isEmpty(mixedIcon)) {
      topBanner.setAvatar(mixedIcon);
    }
    else {

      topBanner.setAvatar(icon);

    }
  }

  /**
   * Blocks touches on the pager while loading; showPlayer undoes both the hidden GL view and the
   * blocked touches.
   */
  private void showLoadingView() {
    glRootView.setVisibility(View.INVISIBLE);
    pagerAdapter.setTouchDisabled(true);
    loadingView.setVisibility(View.VISIBLE);
    loadingView.show();
  }

  private void showPlayer() {
    glRootView.setVisibility(View.VISIBLE);
    pagerAdapter.setTouchDisabled(false);
    loadingView.hide();
  }

  /**
   * Without a current login session only an error toast is shown; otherwise the top-up screen
   * opens and onActivityResult resumes the stream when it returns.
   */
  final void openTopup() {
    if(GGLoginSession.getCurrentSession() == null) {
      ToastUtil.showToast(this, getString(R.string.tt_internal_error_please_restart));
    }
    else {
      TopupActivity_.builder(this).startForResult(REQUEST_CODE_TOPUP);
    }
  }

  /**
   * Acts only for this room: the int id is compared as text, so 42 matches "42" but not "042", and
   * a null roomId never matches.
   */
  public void onNoCameraVideo(int roomId) {
    if(String.valueOf(roomId)
      .equals(this.roomId)) {
      showPauseView();
    }
  }

  final Runnable hideControlsTask = new HideControlsTask(this);

  public void onHasCameraVideo(int roomId) {
    if(String.valueOf(roomId)
      .equals(this.roomId)) {
      hidePauseView();
    }
  }

  /**
   * Only when the loading view is visible does it cancel the pending banner switch and hide the
   * view.
   */
  private void hidePauseView() {
    if(loadingView.getVisibility() == View.VISIBLE) {
      uiHandler.removeCallbacks(hideControlsTask);
      loadingView.hide();
    }
  }

  /**
   * Shows the pause tip only if the loading view is hidden, then restarts a 120000 ms timer, two
   * minutes, after which hideControlsTask shows the banner; removing first keeps a single pending
   * run.
   */
  final void showPauseView() {
    if(loadingView.getVisibility() != View.VISIBLE) {
      loadingView.setVisibility(View.VISIBLE);
      loadingView.setLoadingTip(getString(R.string.tt_live_show_pause_tip));
      uiHandler.removeCallbacks(hideControlsTask);
      uiHandler.postDelayed(hideControlsTask, 120_000);
    }
  }

  /**
   * Only key.second is used, passed to LiveVideoLayout with the GL view, room manager and roomId;
   * the layout is kept in mediaController for resume, pause and destroy.
   */
  public void startPlayback(Pair<String,String> key) {
    showPlayer();

    mediaController = new LiveVideoLayout(WatchLiveShowActivity.this, glRootView, tencentRoom, key.second, roomId);
    mediaController.init();
  }

  /**
   * A null or empty message is ignored; otherwise it is logged and the banner replaces the player.
   */
  public void onStreamingFailed(String e) {
    if(!TextUtils.isEmpty(e)) {
      Logger.error(e);
      showBanner();
    }
  }

  public void showRoomTip(String message) {
    pagerAdapter.onRoomInfo(message);
  }

  /**
   * Leaves the room before finishing, then opens the login screen with no channel data.
   */
  public void onLogout() {
    tencentRoom.exitRoom();
    finish();
    LoginActivity_.intent(this).start();
  }

  /**
   * Starts the stream as soon as the service is bound and hands it to the pager; pagerAdapter must
   * already exist.
   */
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    streamBinder = (WatchStreamingService.StreamBinder) service;
    streamBinder.startStream();
    pagerAdapter.setRoomService(streamBinder);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    streamBinder = null;
  }

  public void onNoLiveShow() {
    tencentRoom.exitRoom();
    showBanner();
  }

  /**
   * Like LoginClickListener, packs the channel data into a bundle for the login screen, but
   * without the endpoint ip and port.
   */
  public void onGuestLogout() {
    tencentRoom.exitRoom();
    finish();

    Bundle arguments = new Bundle();
    arguments.putInt("channel_id", channelId);
    arguments.putInt("sub_channel_id", 0);
    arguments.putString("host_identifier", hostIdentifier);
    arguments.putString("room_id", roomId);
    arguments.putString("icon", icon);
    arguments.putString("singer_name", singerName);
    LoginActivity_.intent(this)
      .channelBundle(arguments)
      .start();
  }

  /**
   * Called by the phone-call listener: true mutes the room's audio for a call, false restores it.
   */
  void setMediaPaused(boolean paused) {
    if(paused) {
      tencentRoom.muteAudio();
    }
    else {
      tencentRoom.unmuteAudio();
    }
  }

  public void onStopMedia() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code, including a cancel, resumes the stream after top-up.
    switch(requestCode) {
      case REQUEST_CODE_TOPUP: {
        pagerAdapter.resumeStream();
        break;
      }
    }
  }

  /**
   * Used by onBackPressed; tears down any video layout before leaving.
   */
  public void exitLiveShow() {
    if(mediaController != null) {
      mediaController.destroy();
    }
    // When this activity is the root of its task, finishing would leave the task empty, so the
    // home activity is started first.
    if(isTaskRoot()) {
      HomeActivity_.intent(this).start();
    }
    finish();
  }
}
