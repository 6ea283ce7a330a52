/*
 * Runs the DJ side of a mobile live broadcast. initBroadcast builds the chat pager, video view and
 * dialogs and turns on the mic and audio service through AvStreamManager. onPreviewReady either
 * shows the title and cover setup or goes straight to streaming, and onStartClicked checks the
 * cover and title, uploading a picked photo first when needed. startStreaming binds
 * DjStreamingService, and onServiceConnected keeps the binder and starts the stream, with
 * streamingBinder and serviceBound tracking that connection. Ending goes through confirmExit,
 * onBroadcastStopped or onBroadcastFinished, which copy stream stats into avatarView before
 * unbinding and show the ended view.
 */
package com.ixtefen.android.tencent.activity;

import android.support.v4.app.ActivityCompat;
import bolts.Task;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.path.android.jobqueue.JobManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityComponent;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;
import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;
import com.ixtefen.android.talktalk.plugin.data.CurrentMobileStreamStats;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.android.talktalk.task.FileUploadTask;
import com.ixtefen.android.talktalk.task.NotifyLiveShowEndAltJob;
import com.ixtefen.android.talktalk.task.NotifyLiveShowResumeJob;
import com.ixtefen.android.talktalk.task.StartStreamingJob;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.ui.widget.CoverPhotoWidget;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.talktalk.util.NotificationHelper;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.android.talktalk.widget.StreamStatsView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.UserListView;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.tencent.av.opengl.ui.GLRootView;

import java.util.Arrays;
import com.logging.core.Logger;

public class BroadcastActivity extends BaseActivity
        implements ServiceConnection {
    /**
     * Status bar height, read once when the class loads; it is added to elapsedSeconds as the last
     * TipPopup argument.
     */
    final public static int maxSeconds = ScreenUtil.getStatusBarHeight();
    final public static int paddingPx = ScreenUtil.dpToPx(10);

    StreamStatsView avatarView;

    CoverPhotoWidget titleBar;

    ViewPager viewPager;

    GLRootView glRootView;

    EditText messageInput;

    ImageView photoView;

    View footerView;

    ImageView coverView;

    View loadingView;

    CompatLoadingProgressBar progressBar;

    TextView uploadStatusText;

    FrameLayout containerLayout;
    View shareButton;

    TTKeyboardAwareLayout keyboardLayout;

    OfflineView bottomBar;

    AppPreferences userSession;
    DjStreamingService.LocalBinder streamingBinder;
    /**
     * True between bindService and unbindService, so unbindStreamingService never unbinds twice.
     */
    private boolean serviceBound = false;

    /**
     * When true, back press falls through to the default, and onDestroy and onUserLeaveHint skip
     * their AV release and notification work.
     */
    boolean isExiting = false;
    String streamId;
    String coverImage;
    String broadcastTitle;
    /**
     * onStartClicked uploads photoUri only while this is true and photoUploaded is false; a failed
     * upload sets it back to true.
     */
    boolean pendingPhotoUpload = false;
    boolean photoUploaded = false;
    Uri photoUri = null;
    boolean isReady;
    CommonUtils helper2;
    /**
     * Highest percent shown for the current upload; resetUploadProgress sets it to 0.
     */
    private int uploadProgress = 0;
    String roomName;
    String roomTitle;
    AlertDialog endBroadcastDialog;
    LiveShowPagerAdapter pagerAdapter;
    int elapsedSeconds = 0;
    private boolean hasPublishPermission = false;
    VideoViewGroup streamController;
    private CallbackManager callbackManager;
    private MobileStreamLayout.OnShareFacebookListener inputListener = new ShareLinkListener(this);
    AvStreamManager avManager;
    private UserListView.MuteListener bottomSheetListener = new ParticipantSelectListener(this);
    JobManager eventBus;

    ActivityComponent injector;
    private EventBinder lifecycleManager;
    CountdownPopup progressDialog;
    TipPopup shareDialog;
    AutoShareInfo shareState;
    /**
     * Registered with the event bus helper in onCreate and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    EventHandler lifecycleListener = new ActivityEventReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity's window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From Lollipop on, the status bar is transparent and content is laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        injector = DaggerActivityComponent.builder().appComponent(TalkTalkApplication.getAppComponent())
                .activityModule(new ActivityModule(this)).build();
        // Injection runs first so injected fields are ready before the event binder and listener
        // start.
        injector.inject(this);
        lifecycleManager = EventBinders.createBinder(this);
        lifecycleManager.bind();
        AppContext.getInstance().getEventBusHelper().registerListener(lifecycleListener);
    }

    /**
     * Turns the share button off but leaves it enabled, clears autoShare, and shows the denial
     * message.
     */
    void onPublishPermissionDenied() {
        shareButton.setActivated(false);
        shareButton.setEnabled(true);
        if (shareState != null) {
            shareState.autoShare = false;
        }
        ToastUtil.showMessageWithDuration(shareButton, com.ixtefen.android.talktalk.R.string.tt_facebook_share_denied, 0);
    }

    /**
     * Re-enables the button that requestPublishPermission callers disabled, and replaces any open
     * tip with the share-on tip anchored to shareButton.
     */
    final void enableFacebookShare() {
        this.hasPublishPermission = true;
        shareButton.setActivated(true);
        shareButton.setEnabled(true);
        if (shareState != null) {
            shareState.autoShare = true;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new TipPopup(this, getString(com.ixtefen.android.talktalk.R.string.tt_facebook_share_on), elapsedSeconds + maxSeconds);
        shareDialog.showAt(shareButton);
    }

    /**
     * 1003 is the request code for the storage and camera permission request.
     */
    final void requestPhotoPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1003);
    }

    final void showStoragePermissionRationale() {
        ToastUtil.showActionMessage(glRootView, com.ixtefen.android.talktalk.R.string.tt_access_storage_create_photo, com.ixtefen.android.talktalk.R.string.tt_ok, new ActionClickListener(this));
    }

    private void showBroadcastSetup() {
        titleBar.setVisibility(View.VISIBLE);
        // Prefills the title that startStreaming saved last time.
        String bTitle = userSession.getBroadcastTitle();
        if (!TextUtils.isEmpty(bTitle)) {
            titleBar.setTitle(bTitle);
        }
        if ((shareState != null) && (shareState.autoShare)) {
            if (!this.hasPublishPermission) {
                // Disabled so it cannot be tapped again while permission is pending;
                // enableFacebookShare or onPublishPermissionDenied enables it again.
                shareButton.setEnabled(false);
                requestPublishPermission();
            } else {
                enableFacebookShare();
            }
        }
    }

    private void requestPublishPermission() {
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Mobile Live Broadcast");
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // Pager and rendering restart here, mirroring the stop and pause in onPause.
        pagerAdapter.reset();
        streamController.resumeRendering();
        // Clears notification 202, which onDestroy also cancels, and queues
        // NotifyLiveShowResumeJob to match the NotifyLiveShowEndAltJob queued in onUserLeaveHint.
        NotificationHelper.cancelNotification(this, 202);
        eventBus.addJob(new NotifyLiveShowResumeJob());
    }


    @Override
    protected void onPause() {
        super.onPause();
        pagerAdapter.stop();
        streamController.pauseRendering();
        if (progressBar != null) {
            progressBar.hide();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (titleBar != null) {
            titleBar.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AV resources are released here only when the activity was not already exiting.
        if (!isExiting) {
            releaseAvResources();
        }
        this.pagerAdapter.release();
        this.lifecycleManager.unbind();
        unbindStreamingService();
        NotificationHelper.cancelNotification(this, 202);
        AppContext.getInstance().getEventBusHelper().unregisterListener(lifecycleListener);
    }

    final void releaseAvResources() {
        // Order: leave the room, release the video view, close the stream URL, then stop the audio
        // service; each AvStreamManager call logs rather than failing when the context is gone.
        avManager.exitRoom();
        streamController.release();
        avManager.stopBroadcast();
        avManager.stopTraeService();
    }

    private void unbindStreamingService() {
        // Streaming is stopped through the binder before it is dropped, and serviceBound is
        // cleared before unbindService so a second call does nothing.
        if (streamingBinder != null) {
            streamingBinder.stopStreaming();
            streamingBinder = null;
        }
        if (serviceBound) {
            serviceBound = false;
            unbindService(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Once exiting, back acts normally; before that every press goes through confirmExit.
        if (isExiting) {
            super.onBackPressed();
            return;
        }
        confirmExit();
    }

    /**
     * Swaps the live views for avatarView with the final stats and starts the pager adapter; the
     * countdown popup is dismissed if still showing.
     */
    final void showEndedState() {
        titleBar.setVisibility(View.INVISIBLE);
        glRootView.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        pagerAdapter.start();
        avatarView.setVisibility(View.VISIBLE);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        coverView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results consumed by the Facebook SDK are not handled here
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // 1002 resumes the pager's stream; every other code goes to handleResult and then to the
        // title bar.
        if (requestCode == 1002) {
            pagerAdapter.resumeStream();
        } else {
            // Only requests 2 and 3 show the progress bar.
            if ((resultCode == RESULT_OK) && ((requestCode == 2) || (requestCode == 3))) {
                progressBar.show();
            }
            handleResult(requestCode, resultCode);
            if (this.titleBar != null) {
                this.titleBar.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void handleResult(int requestCode, int resultCode) {
        // Reopens camera 0 when request 2 was cancelled (RESULT_CANCELED) or on any result of request
        // 4.
        if (((resultCode == RESULT_CANCELED) && (requestCode == 2)) || (requestCode == 4)) {
            avManager.enableCameraDefault(0, true);
        }
    }

    public void showStatusMessage(String msg) {
        pagerAdapter.onRoomInfo(msg);
    }

    public void showCameraError() {
        ToastUtil.showActionMessage(glRootView, com.ixtefen.android.talktalk.R.string.tt_open_camera_fail, com.ixtefen.android.talktalk.R.string.tt_back, new ButtonClickListener(this));
    }

    public void showErrorWithExit(String message) {
        ToastUtil.showMessageText(glRootView, message);
        ToastUtil.showSnackbarAction(glRootView, message, com.ixtefen.android.talktalk.R.string.tt_exit, -2, new ButtonClickListenerAlt(this));
    }

    /**
     * Stats are taken before unbinding, since unbindStreamingService nulls streamingBinder; the
     * new service intent carries them over.
     */
    public void restartStreaming() {
        CurrentMobileStreamStats stats = null;
        if (streamingBinder != null) {
            stats = streamingBinder.getStreamStats();
        }
        unbindStreamingService();
        Intent intent = DjStreamingService.createIntent(this, streamId, broadcastTitle, coverImage, stats);
        bindService(intent, this, BIND_AUTO_CREATE);
        serviceBound = true;
        Logger.error("restart streaming service");
    }

    // tells the DJ how long to wait before followers can be notified again
    void showFollowerNotifyWait(int seconds) {
        // Example: 3725 s gives hour 1, remainder 125, min 2. Exactly 3600 s is not over an hour
        // and shows 60 minutes; 0 or less shows nothing.
        if (seconds > 3600) {
            int hour = seconds / 3600;
            int sec = seconds - 3600 * hour;
            int min = sec / 60;
            String msgFace = getString(com.ixtefen.android.talktalk.R.string.tt_notify_follower_not_ready1, new Object[]{String.valueOf(hour), String.valueOf(min)});
            pagerAdapter.onRoomInfo(msgFace);
        } else if (seconds >= 60) {
            // Minutes round down, so 119 s shows 1.
            String msgFace = getString(com.ixtefen.android.talktalk.R.string.tt_notify_follower_not_ready2, new Object[]{String.valueOf(seconds / 60)});
            pagerAdapter.onRoomInfo(msgFace);
        } else if (seconds > 0) {
            String msgFace = getString(com.ixtefen.android.talktalk.R.string.tt_notify_follower_not_ready3, new Object[]{String.valueOf(seconds)});
            pagerAdapter.onRoomInfo(msgFace);
        }
    }

    final void showFollowerNotifyDone() {
        pagerAdapter.onRoomInfo(getString(com.ixtefen.android.talktalk.R.string.tt_notify_follower_done));
    }

    /**
     * Stats are copied before unbinding, as in restartStreaming, then the progress bar hides and
     * the ended view shows.
     */
    public void onBroadcastFinished(BroadcastResult eventState) {
        if (this.streamingBinder != null) {
            this.avatarView.bindStats(this.streamingBinder.getStreamStats());
        }
        this.progressBar.hide();
        this.unbindStreamingService();
        showEndedState();
    }

    /**
     * true mutes through avManager and queues NotifyLiveShowEndAltJob; false unmutes.
     */
    public void onCameraToggled(boolean enabled) {
        if (enabled) {
            avManager.muteAudio();
            eventBus.addJob(new NotifyLiveShowEndAltJob());
        } else {
            avManager.unmuteAudio();
        }
    }

    /**
     * Unlike onBroadcastFinished, this also asks avManager to close the stream URL before showing
     * the ended view.
     */
    public void onBroadcastStopped() {
        avManager.stopBroadcast();
        if (this.streamingBinder != null) {
            this.avatarView.bindStats(this.streamingBinder.getStreamStats());
        }
        this.unbindStreamingService();
        showEndedState();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast expects DjStreamingService's LocalBinder; streaming starts at once, then share
        // info and the binder go to the service and pager.
        streamingBinder = (DjStreamingService.LocalBinder) service;
        streamingBinder.startStreaming();
        streamingBinder.setFacebookShareInfo(shareState);
        pagerAdapter.setRoomService(streamingBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        streamingBinder = null;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving mid-broadcast posts the broadcasting notification and queues the end job;
        // onResume cancels notification 202 and queues the resume job.
        if (!isExiting) {
            NotificationHelper.showBroadcasting(this, roomTitle, streamId, coverImage, roomName);
            eventBus.addJob(new NotifyLiveShowEndAltJob());
        }
    }

    public void confirmExit() {
        // With a bound stream the end dialog asks first; with none, AV is released and the
        // activity finishes at once.
        if (streamingBinder != null) {
            endBroadcastDialog.show();
            return;
        } else {
            releaseAvResources();
            finish();
        }
    }

    /**
     * Checks in order: a cover (uploaded URL or picked photoUri), a title, a pending upload, then
     * streaming. Example: a picked photo awaiting upload queues FileUploadTask and returns, and
     * onPhotoUploaded later starts streaming.
     */
    public void onStartClicked() {
        keyboardLayout.hideKeyboard(keyboardLayout);
        broadcastTitle = titleBar.getTitle();
        if (TextUtils.isEmpty(coverImage) && (photoUri == null)) {
            titleBar.showNoCoverTip();
        } else if (TextUtils.isEmpty(broadcastTitle)) {
            titleBar.showNoTitleTip();
        } else if ((pendingPhotoUpload) && (photoUri != null) && (!photoUploaded)) {
            resetUploadProgress();
            eventBus.addJobInBackground(new FileUploadTask(photoUri));
            // Cleared so a repeat tap does not queue the same upload again.
            pendingPhotoUpload = false;
        } else {
            startStreaming();
        }
    }

    private void resetUploadProgress() {
        uploadProgress = 0;
        titleBar.showUploading();
    }

    private void hideUploadingState() {
        titleBar.hideUploading();
    }

    public void updateUploadProgress(int progress) {
        // Lower values are ignored, so 40 then 30 keeps 40; an equal value still refreshes the
        // text.
        if (uploadProgress <= progress) {
            uploadProgress = progress;
            uploadStatusText.setText(getString(com.ixtefen.android.talktalk.R.string.tt_uploading_photo, new Object[]{"(" + uploadProgress + "%)"}));
        }
    }

    public void onPhotoUploaded(String url) {
        // An empty URL means the upload failed: the uploading state hides and pendingPhotoUpload
        // is set so the next Start tap retries.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShortMessage(messageInput, com.ixtefen.android.talktalk.R.string.tt_uploading_photo_error_tip);
            hideUploadingState();
            pendingPhotoUpload = true;
        } else {
            coverImage = url;
            avatarView.setIcon(coverImage);
            bottomBar.setIcon(coverImage);
            uploadStatusText.setText(getString(com.ixtefen.android.talktalk.R.string.tt_loading));
            // Marks the photo done so onStartClicked skips the upload branch from now on.
            photoUploaded = true;
            Logger.debug("file uploaded = " + url);
            startStreaming();
        }
    }

    public void onPreviewReady() {
        streamController.init();
        // An empty title means first setup; a title already set goes straight to streaming.
        if (TextUtils.isEmpty(broadcastTitle)) {
            showBroadcastSetup();
        } else {
            startStreaming();
        }
    }

    private void startStreaming() {
        // Saves the title for showBroadcastSetup to prefill; the intent passes null stats, unlike
        // restartStreaming.
        userSession.setBroadcastTitle(broadcastTitle);
        Intent intent = DjStreamingService.createIntent(this, streamId, broadcastTitle, coverImage, null);
        bindService(intent, this, BIND_AUTO_CREATE);
        serviceBound = true;
        viewPager.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Both runnables are posted on titleBar, running 1 s and 4 s after this call.
        titleBar.postDelayed(new ShowPopupRunnable(this), 1000L);
        titleBar.postDelayed(new RefreshRunnable(this), 4000L);
    }

    public void showRetryDialog(String message) {
        ToastUtil.showSnackbarAction(getWindow().getDecorView(), message, com.ixtefen.android.talktalk.R.string.tt_retry, -2, new SendStickerClickListener(this));
    }

    protected void toggleFacebookShare() {
        // Off with permission turns sharing on; off without it disables the button and asks for
        // publish_actions; on turns sharing off and shows the off tip.
        if (!shareButton.isActivated()) {
            if (hasPublishPermission) {
                enableFacebookShare();
            } else {
                shareButton.setEnabled(false);
                requestPublishPermission();
            }
        } else {
            shareButton.setActivated(false);
            if (shareState != null) {
                shareState.autoShare = false;
            }
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            shareDialog = new TipPopup(this, getString(com.ixtefen.android.talktalk.R.string.tt_facebook_share_off), elapsedSeconds + maxSeconds);
            shareDialog.showAt(shareButton);
        }
    }

    public void initBroadcast() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeyboardResizer.install(this);
            ToastUtil.applyStatusBarPadding(this, viewPager);
            ToastUtil.applyStatusBarMargin(this, coverView);
        }

        if (AccessToken.getCurrentAccessToken() != null) {
            // publish_actions is read from the current access token, when there is one.
            this.hasPublishPermission = AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
        }

        // ProfileDefaultCallable runs on a background thread and ProfileLoadCallback continues on
        // the UI thread with its result.
        Task.call(new ProfileDefaultCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new ProfileLoadCallback(this), Task.UI_THREAD_EXECUTOR);

        // Must exist before onActivityResult, which hands every result to it first.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookLoginCallback(this));

        keyboardLayout.setKeyboardEventListener(new KeyboardLayoutListener(this));
        pagerAdapter = new LiveShowPagerAdapter(this, true, keyboardLayout, null, avatarView);
        pagerAdapter.setRoomId(streamId);
        pagerAdapter.setStreamerMode(true, false);
        pagerAdapter.setShareFacebookListener(inputListener);
        pagerAdapter.setMuteListener(bottomSheetListener);
        pagerAdapter.setDjOptionsListener(new ZoomControlListener(this));
        titleBar.setIcon(coverImage);
        titleBar.setCallback(new ImagePickerListener(this));
        avatarView.setAvatar(pluginData.getAvatarUrl());
        avatarView.setIcon(coverImage);
        avatarView.setOnCloseListener(new CloseClickListener(this));
        streamController = new VideoViewGroup(this, this.glRootView, this.avManager);
        streamController.setListener(new CameraOpenedListener(this));
        // Mic and audio service start here; releaseAvResources stops the audio service again.
        this.avManager.enableMic2(true);
        this.avManager.startTraeService();
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on page 1 rather than page 0.
        viewPager.setCurrentItem(1);
        progressDialog = new CountdownPopup(this);
        endBroadcastDialog = new AlertDialog.Builder(this).setTitle(com.ixtefen.android.talktalk.R.string.tt_end_broadcast).setMessage(com.ixtefen.android.talktalk.R.string.tt_end_broadcast_confirmation_dj).setPositiveButton(com.ixtefen.android.talktalk.R.string.tt_ok, new ConfirmDialogListener(this)).setNegativeButton(com.ixtefen.android.talktalk.R.string.tt_cancel, new CancelClickListener(this)).create();
        this.endBroadcastDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        eventBus.addJob(new StartStreamingJob());
        bottomBar.setIcon(coverImage);
        bottomBar.hideLoadingTip();
        bottomBar.show();
    }
}
