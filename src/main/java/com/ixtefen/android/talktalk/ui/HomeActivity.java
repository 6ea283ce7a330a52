/*
 * Runs the home screen: hot and discovery buttons switch what the ChannelPageLayout shows, a
 * header and a bottom frame slide out of view as the channel list scrolls, and avatar, broadcast
 * and channel taps lead to login, profile, broadcasting or a show. setupViews uses the view fields
 * and the collaborators set up in onCreate, so they must be in place first; the springs it creates
 * are released in onDestroy. HeaderLayoutListener stores the header height in scrollRange, and
 * ScrollListener and hideHeader read it. bindUser, refreshUser and onLogout set isGuest and
 * avatarUrl, which updateAvatar and openLoginOrProfile read.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.content.ContextCompat;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.task.LogoutJob;
import com.ixtefen.android.talktalk.task.VersionCheckTask;
import com.ixtefen.android.talktalk.ui.widget.ChannelPageLayout;
import com.ixtefen.android.talktalk.util.ChannelIdValidator;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.TTCircleImageView;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.ixtefen.android.tencent.activity.TencentBroadCastActivity_;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import com.logging.core.Logger;

public class HomeActivity extends BaseActivity {
  CoordinatorLayout coordinatorLayout;
  TabLayout tabLayout;
  ChannelPageLayout homePanel;
  LinearLayout headerLayout;
  protected View bottomBar;
  ImageButton extraButton;
  protected ImageButton discoveryButton;
  protected ImageButton hotButton;
  TextView discoveryLabel;
  protected FrameLayout contentFrame;
  TTCircleImageView avatarView;
  CompatLoadingProgressBar loadingBar;
  ImageButton broadcastButton;
  AvStreamManager broadcastParams;
  AppPreferences userInfo;
  VersionChecker featureFlags;
  ChannelCollection pluginManager;
  private Handler mainHandler;

  private SpringSystem springSystem;
  private Spring hotSpring;
  private Spring discoverySpring;

  /**
   * updateAvatar shows the default drawable instead of loading an image while this is empty or
   * null.
   */
  String avatarUrl = "";
  /**
   * Starts true, so the guest avatar and the login path apply until bindUser runs.
   */
  boolean isGuest = true;
  int userId = -1;
  /**
   * Set by the first back press; while it is true, the next back press is passed to super.
   */
  boolean backPressedOnce = false;
  long lastBackPress = -1L;
  /**
   * Header height in pixels, written by HeaderLayoutListener. While it is 0, ScrollListener and
   * hideHeader do nothing, which also keeps the divisions by scrollRange in onScrolled from
   * dividing by zero.
   */
  int scrollRange = 0;

  /**
   * Kept in a field so resetScroll can clear its accumulated offset.
   */
  ScrollListener scrollListener = new ScrollListener();
  ChannelAdapter.ChannelActionListener avatarClickListener = new ShowListClickListener(this);

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    eventRegistrar = EventBinders.createBinder(this);
    eventRegistrar.bind();
    // Dependencies are injected here, before setupViews or any handler uses the collaborators.
    DaggerActivityComponent.builder()
        .appComponent(TalkTalkApplication.getAppComponent())
        .activityModule(new ActivityModule(this))
        .build()
        .inject(this);
    // Bound to the main looper; onBackPressed posts its delayed runnable here.
    mainHandler = new Handler(Looper.getMainLooper());
  }

  public void setupViews() {
    // If featureFlags reports the install as damaged, the user is logged out by a job run in the
    // background.
    if (featureFlags.isDamaged()) {
      bus.addJobInBackground(new LogoutJob());
    }

    // The update snackbar is indefinite, so it stays until it is dismissed or its action is taken.
    if (featureFlags.shouldRemind()) {
      ToastUtil.showActionMessageWithDuration(
          coordinatorLayout,
          R.string.tt_update_available,
          R.string.tt_update_action,
          Snackbar.LENGTH_INDEFINITE,
          new UpdateActionListener(this));
    }

    // Both springs share one config with tension 85 and friction 10, and each drives a
    // SpringScaleListener that scales its own button.
    springSystem = SpringSystem.create();
    SpringConfig springConfig = new SpringConfig(85.0f, 10.0f);
    hotSpring = springSystem.createSpring();
    hotSpring.setSpringConfig(springConfig);
    hotSpring.addListener(new SpringScaleListener(hotButton));
    discoverySpring = springSystem.createSpring();
    discoverySpring.setSpringConfig(springConfig);
    discoverySpring.addListener(new SpringScaleListener(discoveryButton));

    tabLayout.setupWithViewPager(homePanel.getViewPager());
    homePanel.setOnAvatarClicked(avatarClickListener);
    homePanel.addOnScrollListener(scrollListener);
    homePanel.addPageChangeListener(new HomePageChangeListener(this));

    // A synthetic ACTION_UP selects the hot tab at start. hotButton is not yet selected, so the
    // scroll and reminder are reset and showHotTab receives false.
    onHotTouch(null, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0, 0, 0));

    // Until this listener fires after the first layout, scrollRange stays 0 and scroll handling is
    // inert.
    headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));

    // Applies the current profile and also tells the panel the login state, which bindUser alone
    // does not do.
    refreshUser(pluginData);
  }

  /**
   * View elevation exists only from Lollipop on; on older versions this call does nothing.
   */
  @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
  void setHeaderElevation(final float elevation) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      headerLayout.setElevation(elevation);
    }
  }

  /**
   * FLAG_NOT_TOUCHABLE makes the window ignore touches while the bar is shown; clearing the flag
   * restores input. INVISIBLE keeps the bar's space in the layout.
   */
  void setLoading(final boolean loading) {
    if (loading) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                           WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      loadingBar.setVisibility(View.VISIBLE);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      loadingBar.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Animates the header back to its resting position over 180 ms, linearly, and hands the current
   * scroll offset to OffsetAnimatorStartListener.
   */
  private void showHeader(final int scrollY) {
    headerLayout.animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(180L).setListener(new OffsetAnimatorStartListener(this, scrollY));
  }

  private void hideHeader() {
    // With no measured height there is no distance to slide, so nothing is animated.
    if (scrollRange == 0) return;
    headerLayout.animate().translationY(-scrollRange).setInterpolator(new LinearInterpolator()).setDuration(180L).setListener(new ResetAnimatorEndListener(this));
  }

  final void showContent() {
    contentFrame.animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(180L);
  }

  private void hideContent() {
    // Moves the frame down by its full height, using the same 180 ms linear timing as the header.
    contentFrame.animate().translationY(contentFrame.getHeight()).setInterpolator(new LinearInterpolator()).setDuration(180L);
  }

  /**
   * Clears the accumulated scroll so the next scroll is measured from zero, then snaps the header
   * back without animating.
   */
  final void resetScroll() {
    scrollListener.reset();
    headerLayout.setTranslationY(0.0f);
  }

  void onStartBroadcastClicked() {
    // Guests get a snackbar whose action goes to login instead of broadcasting.
    if (pluginData.isGuest()) {
      ToastUtil.showActionMessage(coordinatorLayout, R.string.tt_guest_start_broadcast, R.string.tt_login, new NavClickListener(this));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      boolean recordPermission = hasPermission(android.Manifest.permission.RECORD_AUDIO);
      boolean cameraPermission = hasPermission(android.Manifest.permission.CAMERA);
      boolean bluetoothPermission = hasPermission(android.Manifest.permission.BLUETOOTH);
      boolean bluetoothAdminPermission = hasPermission(android.Manifest.permission.BLUETOOTH_ADMIN);
      boolean coarsePermission = hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
      boolean phonePermission = hasPermission(android.Manifest.permission.READ_PHONE_STATE);
      boolean storagePermission = hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // All seven permissions are needed. If any one is missing, all seven are requested under
      // code 1003 and the broadcast continues in onRequestPermissionsResult.
      if (!recordPermission
          || !cameraPermission
          || !bluetoothPermission
          || !bluetoothAdminPermission
          || !coarsePermission
          || !phonePermission
          || !storagePermission) {
        requestPermissions(new String[]{
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 1003);
        return;
      }
      this.startBroadcast();
    } else {
      // Before Marshmallow, permissions are granted at install, so there is nothing to check.
      this.startBroadcast();
    }
  }

  private boolean hasPermission(final String name) {
    return (ContextCompat.checkSelfPermission(this, name) == android.content.pm.PackageManager.PERMISSION_GRANTED);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode,
                                         final String[] permissions,
                                         final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results for other requests are ignored, and so is a result with fewer than seven entries,
    // such as the empty array given when the dialog is interrupted.
    if ((requestCode != 1003) || (grantResults.length < 7)) {
      return;
    }
    // The indices follow the order of the array passed to requestPermissions, so reordering one
    // means reordering the other.
    boolean recordPermission = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean cameraPermission = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean bluetoothPermission = grantResults[2] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean bluetoothAdminPermission = grantResults[3] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean coarsePermission = grantResults[4] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean phonePermission = grantResults[5] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    boolean storagePermission = grantResults[6] == android.content.pm.PackageManager.PERMISSION_GRANTED;
    if (!recordPermission
        || !cameraPermission
        || !bluetoothPermission
        || !bluetoothAdminPermission
        || !coarsePermission
        || !phonePermission
        || !storagePermission) {
      ToastUtil.showMessage(coordinatorLayout, R.string.tt_need_device_feature_for_broadcasting);
      return;
    }
    this.startBroadcast();
  }

  private void startBroadcast() {
    String cover = this.userInfo.getCoverPhotoUrl();
    // The uid is passed as a string. The cover comes from the stored preferences and the user
    // identifier from broadcastParams.
    TencentBroadCastActivity_.intentBuilder(this).tencentSignature(this.pluginData.getTencentSignature()).uid(String.valueOf(this.pluginData.getUid())).coverUrl(cover).userIdentifier(this.broadcastParams.getUserIdentifier()).start();
  }

  void openSearch() {
    SearchActivity_.intentBuilder(this).start();
    analytics.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Search button").build());
  }

  void openLoginOrProfile() {
    if (this.isGuest) {
      LoginActivity_.intent(this).start();
    } else {
      ProfileActivity_.intentBuilder(this).start();
    }
  }

  /**
   * ACTION_DOWN pushes the spring toward 1, which grows the button; ACTION_UP and ACTION_CANCEL
   * return it to 0. Other actions, such as ACTION_MOVE, are ignored. The view parameter is not
   * read.
   */
  void onHotTouch(final View view, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        hotSpring.setEndValue(1.0);
        break;
      case MotionEvent.ACTION_UP:
        hotSpring.setEndValue(0.0);
        // Whether hot was already selected before this tap. Coming from discovery (false), the
        // scroll and reminder are reset. A repeat tap (true) skips that and passes true to
        // showHotTab.
        boolean flag = hotButton.isSelected();
        if (!flag) {
          this.resetScroll();
          if (this.homePanel != null) this.homePanel.setReminderTranslationY(0.0f);
        }
        hotButton.setSelected(true);
        discoveryButton.setSelected(false);
        // The hot tab shows the sub-tab strip; the discovery tab shows its label in the same
        // place.
        tabLayout.setVisibility(View.VISIBLE);
        discoveryLabel.setVisibility(View.INVISIBLE);
        this.homePanel.showHotTab(flag);
        break;
      case MotionEvent.ACTION_CANCEL:
        hotSpring.setEndValue(0.0);
        break;
    }
  }

  /**
   * Mirrors onHotTouch for the discovery button: the same spring behaviour, a reset only when
   * switching in, and the previous selection passed to showDiscoveryTab.
   */
  void onDiscoveryTouch(final View view, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        discoverySpring.setEndValue(1.0);
        break;
      case MotionEvent.ACTION_UP:
        discoverySpring.setEndValue(0.0);
        boolean isDiscoverySelected = discoveryButton.isSelected();
        if (!isDiscoverySelected) {
          this.resetScroll();
          if (this.homePanel != null) this.homePanel.setReminderTranslationY(0.0f);
        }
        hotButton.setSelected(false);
        discoveryButton.setSelected(true);
        tabLayout.setVisibility(View.INVISIBLE);
        discoveryLabel.setVisibility(View.VISIBLE);
        this.homePanel.showDiscoveryTab(isDiscoverySelected);
        break;
      case MotionEvent.ACTION_CANCEL:
        discoverySpring.setEndValue(0.0);
        break;
    }
  }

  private void updateAvatar() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
    // Guests get wrap-content size (-2), no circle frame and the guest icon. Signed-in users get
    // the user avatar size and margin with the circle shown.
    if (this.isGuest) {
      layoutParams.width = -2;
      layoutParams.height = -2;
      layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.guest_avatar_left_margin);
      avatarView.setIsCircleHidden(true);
      avatarView.setImageResource(R.drawable.avatar_guest_icon);
      avatarView.setLayoutParams(layoutParams);
    } else {
      layoutParams.width = getResources().getDimensionPixelSize(R.dimen.user_avatar_size);
      layoutParams.height = getResources().getDimensionPixelSize(R.dimen.user_avatar_size);
      layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.user_avatar_left_margin);
      avatarView.setIsCircleHidden(false);
      if (TextUtils.isEmpty(avatarUrl)) {
        avatarView.setImageResource(R.drawable.avatar_normal_icon_s);
      } else {
        // The default drawable doubles as the placeholder while Picasso loads the URL.
        Picasso.with(this).load(avatarUrl).placeholder(R.drawable.avatar_normal_icon_s).into(avatarView);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    analytics.setScreenName("Home Activity");
    analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    homePanel.startAutoRefresh();
    // Rebinding on every resume means the avatar and bottom bar follow profile changes made while
    // the activity was paused.
    bindUser(pluginData);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with startAutoRefresh in onResume, so refreshing runs only while the screen is in the
    // foreground.
    homePanel.stopAutoRefresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The springs come from setupViews, so onDestroy assumes setupViews has run.
    discoverySpring.destroy();
    hotSpring.destroy();
    springSystem.removeAllListeners();
    // After these references are cleared, callbacks that arrive late must check homePanel for
    // null, as the scroll and touch code does.
    coordinatorLayout = null;
    homePanel = null;
  }

  @Override
  public void onBackPressed() {
    if (backPressedOnce) {
      super.onBackPressed();
    } else {
      // The first press only arms the exit and shows a two-second message. ClearFlagRunnable is
      // posted with the same 2000 ms delay.
      backPressedOnce = true;
      ToastUtil.showMessageWithDuration(coordinatorLayout, R.string.tt_double_back_press_exit, 2000);
      mainHandler.postDelayed(new ClearFlagRunnable(this), 2000L);
    }
  }

  public void bindUser(final MyProfile profile) {
    this.isGuest = profile.isGuest();
    this.avatarUrl = profile.getAvatarUrl();
    this.userId = profile.getUid();
    updateAvatar();
    // The extra button and the wider bottom bar appear for guests and for profiles that are
    // streaming.
    setBottomBarVisible(profile.isStreaming() || this.isGuest);
  }

  public void refreshUser(final MyProfile data) {
    this.bindUser(data);
    homePanel.onLoginStateChanged(this.isGuest);
  }

  /**
   * Applies the same guest state bindUser would, but without telling the panel about the login
   * change.
   */
  public void onLogout() {
    Logger.debug("logout event homeActivity");
    this.isGuest = true;
    this.avatarUrl = "";
    this.userId = -1;
    updateAvatar();
    setBottomBarVisible(this.isGuest);
  }

  public void updateHotChannels(final ArrayList<ChannelItem> list) {
    // Lists that arrive after the activity is finishing or destroyed are dropped. isDestroyed
    // exists only from API 17, so older versions check isFinishing alone.
    if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
      homePanel.setHotChannels(list);
      // The version check rides on a hot-list update and is queued only when featureFlags says it
      // is due.
      if (featureFlags.isCheckDue()) {
        bus.addJobInBackground(new VersionCheckTask());
      }
    }
  }

  public void updateDiscoveryChannels(final ArrayList<ChannelItem> list) {
    if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
      homePanel.setDiscoveryChannels(list);
    }
  }

  public void onProcessorDone(String processorName) {
    // Only this processor name means a refresh failed; completions of any other processor are
    // ignored.
    if ("ChannelIdInfoListProcessor".equals(processorName)) {
      this.homePanel.onRefreshFailed();
    }
  }

  private void setBottomBarVisible(boolean isShow) {
    // Weight 2 gives the bar a share of the parent's spare space, and weight 0 removes that share.
    // The extra button turns INVISIBLE, not GONE, so it keeps its slot.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
    if (isShow) {
      extraButton.setVisibility(View.VISIBLE);
      params.weight = 2;
    } else {
      extraButton.setVisibility(View.INVISIBLE);
      params.weight = 0;
    }
    bottomBar.setLayoutParams(params);
  }

  public void showLoadingState() {
    homePanel.startRefreshing(true);
  }

  public void hideLoadingState() {
    homePanel.startRefreshing(false);
  }

  public void refreshContent() {
    homePanel.onFollowingUpdated();
  }

  public void showError(String errCode) {
    // Loading is cleared first, so the window accepts touches again before the message appears.
    setLoading(false);
    // Only the exact code "error_network" gets the network message; any other code shows the
    // offline-singer message.
    if (errCode.equals("error_network")) {
      ToastUtil.showMessage(coordinatorLayout, R.string.tt_network_error_message);
    } else {
      ToastUtil.showMessage(coordinatorLayout, R.string.tt_offline_singer);
    }
  }

  public void onSingerClicked(ChannelItem channelItem) {
    // Clears the touch block and the loading bar before choosing a destination.
    setLoading(false);
    // Tencent info takes priority. Otherwise a mobile room's id (ChannelIdValidator's range) only
    // shows a toast, and any other id opens the PC show.
    if (channelItem.hasTencentInfo()) {
      TencentLiveShowActivity_.intentBuilder(this)
          .channelId(channelItem.getId())
          .groupId(channelItem.getTencentGroupId())
          .roomId(channelItem.getTencentRoomId())
          .host(channelItem.getEndpoint().getHost())
          .port(channelItem.getEndpoint().getPort())
          .coverUrl(channelItem.getCoverUrl())
          .singerName(channelItem.getSingerName())
          .start();
    } else if (ChannelIdValidator.isValidId(channelItem.getId())) {
      ToastUtil.showToast(this, getString(R.string.tt_offline_singer));
    } else {
      PcShowActivity_.intentBuilder(this)
          .channelId(channelItem.getId())
          .subChannelId(channelItem.getSubChannelId())
          .host(channelItem.getEndpoint().getHost())
          .port(channelItem.getEndpoint().getPort())
          .coverUrl(channelItem.getCoverUrl())
          .title(channelItem.getTitle())
          .singerId(channelItem.getSingerId())
          .start();
    }
  }

  // Moves the header up and the bottom frame down as the list scrolls, snapping them when scrolling stops.
  public class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Sum of dy since the last reset: positive means down from where the list started, and zero or
     * less means back at the top.
     */
    int totalScrollY;
    /**
     * Direction of the most recent onScrolled call; a dy of 0 counts as not scrolling down.
     */
    boolean isScrollingDown;

    public void reset() {
      this.isScrollingDown = false;
      this.totalScrollY = 0;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int state) {
      super.onScrollStateChanged(recyclerView, state);
      if (HomeActivity.this.scrollRange == 0) {
        return;
      }
      switch (state) {
        case RecyclerView.SCROLL_STATE_IDLE:
          // When scrolling stops, the header either hides fully or returns. For example, with
          // scrollRange 120: after scrolling down a total of 80 it returns, after 200 it hides.
          if (this.isScrollingDown) {
            if (this.totalScrollY > HomeActivity.this.scrollRange) {
              HomeActivity.this.hideHeader();
              HomeActivity.this.hideContent();
              if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.resetReminderPosition();
            } else {
              HomeActivity.this.showHeader(this.totalScrollY);
              HomeActivity.this.showContent();
              if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.moveReminderBy(HomeActivity.this.scrollRange);
            }
          } else if ((HomeActivity.this.headerLayout.getTranslationY() < -HomeActivity.this.scrollRange * 0.6) && (this.totalScrollY > HomeActivity.this.scrollRange)) {
            HomeActivity.this.hideHeader();
            HomeActivity.this.hideContent();
            if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.resetReminderPosition();
          } else {
            HomeActivity.this.showHeader(this.totalScrollY);
            HomeActivity.this.showContent();
            if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.moveReminderBy(HomeActivity.this.scrollRange);
          }
          break;
        case RecyclerView.SCROLL_STATE_DRAGGING:
          HomeActivity.this.homePanel.scheduleReminderHide();
          break;
      }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
      if (HomeActivity.this.scrollRange == 0) {
        return;
      }
      this.totalScrollY += dy;
      this.isScrollingDown = dy > 0;
      // parallax is how far the header should be hidden: dy plus the amount already hidden. For
      // example, with the header at -50 and dy 30, parallax is 80.
      final int parallax = (int) (dy - HomeActivity.this.headerLayout.getTranslationY());
      // Running snap animations are cancelled so they do not fight the direct positioning below.
      HomeActivity.this.headerLayout.animate().cancel();
      HomeActivity.this.contentFrame.animate().cancel();
      if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.cancelReminderAnimation();
      if (this.isScrollingDown) {
        // Below the full range, the header follows parallax and the frame moves proportionally:
        // with scrollRange 120, parallax 80 moves it down by two thirds of its height. Once
        // parallax reaches 120, both are clamped fully out of view.
        if (parallax < HomeActivity.this.scrollRange) {
          if (this.totalScrollY > HomeActivity.this.scrollRange) {
            // Elevation appears only once the list has scrolled past one header height.
            HomeActivity.this.setHeaderElevation(10.0f);
          }
          HomeActivity.this.headerLayout.setTranslationY(-parallax);
          HomeActivity.this.contentFrame.setTranslationY((float) parallax * HomeActivity.this.contentFrame.getHeight() / HomeActivity.this.scrollRange);
          if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.setReminderTranslationY(-parallax);
        } else {
          HomeActivity.this.setHeaderElevation(0.0f);
          HomeActivity.this.headerLayout.setTranslationY(-HomeActivity.this.scrollRange);
          HomeActivity.this.contentFrame.setTranslationY(HomeActivity.this.contentFrame.getHeight());
          if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.snapReminderToRest();
        }
      } else if (parallax < 0) {
        // Elevation is dropped only when the list is back at the top.
        if (this.totalScrollY <= 0) {
          HomeActivity.this.setHeaderElevation(0.0f);
        }
        HomeActivity.this.headerLayout.setTranslationY(0.0f);
        HomeActivity.this.contentFrame.setTranslationY(0.0f);
        if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.setReminderTranslationY(0.0f);
      } else {
        if (this.totalScrollY > HomeActivity.this.scrollRange) {
          HomeActivity.this.setHeaderElevation(10.0f);
        }
        HomeActivity.this.headerLayout.setTranslationY(-parallax);
        HomeActivity.this.contentFrame.setTranslationY((float) parallax * HomeActivity.this.contentFrame.getHeight() / HomeActivity.this.scrollRange);
        if (HomeActivity.this.homePanel != null) HomeActivity.this.homePanel.setReminderTranslationY(-parallax);
      }
    }
  }

  private static class SpringScaleListener implements SpringListener {
    private View targetView;

    public SpringScaleListener(View view) {
      this.targetView = view;
    }

    @Override
    public void onSpringUpdate(final Spring spring) {
      // Maps spring value 0..1 linearly to scale 0.85..1.2, so 0.5 gives 1.025. Spring overshoot
      // past 1 can give a scale above 1.2.
      float scale = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0, 1.0, 0.85, 1.2);
      this.targetView.setScaleX(scale);
      this.targetView.setScaleY(scale);
    }

    @Override
    public void onSpringAtRest(final Spring spring) {
    }

    @Override
    public void onSpringActivate(final Spring spring) {
    }

    @Override
    public void onSpringEndStateChange(final Spring spring) {
    }
  }
}
