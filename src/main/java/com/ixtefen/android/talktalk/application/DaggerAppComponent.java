package com.ixtefen.android.talktalk.application;

import android.content.ContentResolver;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.connection.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.connection.config.ConnectionConfig;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.push.AppGcmListenerService;
import com.ixtefen.android.talktalk.push.AppGcmListenerServiceInjector;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.android.talktalk.service.DjStreamingServiceMembersInjector;
import com.ixtefen.android.talktalk.service.NetworkChangeReceiver;
import com.ixtefen.android.talktalk.service.NetworkChangeReceiver_Factory;
import com.ixtefen.android.talktalk.task.BaseTask;
import com.ixtefen.android.talktalk.task.BaseTaskInjector;
import com.ixtefen.android.talktalk.ui.BaseActivity;
import com.ixtefen.android.talktalk.ui.BaseActivity_MembersInjector;
import com.ixtefen.android.talktalk.ui.LaunchActivity;
import com.ixtefen.android.talktalk.ui.LoginActivity;
import com.ixtefen.android.talktalk.ui.LoginActivityMembersInjector;
import com.ixtefen.android.talktalk.ui.RoomMembersInjector;
import com.ixtefen.android.talktalk.ui.widget.CaptchaView;
import com.ixtefen.android.talktalk.ui.widget.CaptchaViewMembersInjector;
import com.ixtefen.android.talktalk.ui.widget.ChannelPageLayout;
import com.ixtefen.android.talktalk.ui.widget.FollowingView;
import com.ixtefen.android.talktalk.ui.widget.FollowingViewMembersInjector;
import com.ixtefen.android.talktalk.ui.widget.StreamMembersInjector;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.google.android.gms.analytics.Tracker;

/**
 * Every provider and injector is created once, in initialize, from the single ApplicationModule
 * set on the Builder. The graph cannot change after build.
 */
public final class DaggerAppComponent implements AppComponent {
  private d.a.a_2<ConnectionConfig> connectionConfigProvider;

  private d.a.a_2<ConnectionManager> requestManagerProvider;

  private d.a.a_2<SessionStore> sessionStoreProvider;

  private d.a.a_2<com.e.a.a.e_2> analyticsProvider;

  private d.a.a_2<NetworkChangeReceiver> networkChangeReceiverProvider;

  private b.a_2<TalkTalkApplication> talkTalkApplicationMembersInjector;

  private d.a.a_2<CommonUtils> commonUtilsProvider;

  private d.a.a_2<AppsFlyerTracker> appsFlyerTrackerProvider;

  private d.a.a_2<Tracker> trackerProvider;

  private d.a.a_2<MyProfile> myProfileProvider;

  private d.a.a_2<Dummy> pluginServiceProvider;

  private b.a_2<BaseActivity> baseActivityMembersInjector;

  private d.a.a_2<com.google.a.j> gsonProvider;

  private d.a.a_2<FileStorage> getEncryptedFileProvider;

  private d.a.a_2<AppPreferences> coverStoreProvider;

  private d.a.a_2<VersionChecker> versionCheckerProvider;

  private b.a_2<LaunchActivity> roomMembersInjector;

  private b.a_2<LoginActivity> loginActivityMembersInjector;

  private b.a_2<CaptchaView> captchaViewMembersInjector;

  private b.a_2<AppGcmListenerService> appGcmListenerServiceInjector;

  private d.a.a_2<ChannelCollection> tokenStoreProvider;

  private b.a_2<FollowingView> followingViewMembersInjector;

  private b.a_2<ChannelPageLayout> streamMembersInjector;

  private d.a.a_2<ChannelSearcher> userDataStoreProvider;

  private d.a.a_2<e.af> authTimerProvider;

  private d.a.a_2<AvStreamManager> tencentActivityProvider;

  private d.a.a_2<TopupSessionStore> aiHelperProvider;

  private d.a.a_2<ContentResolver> provideContentResolverProvider;

  private d.a.a_2<ChatManager> pluginCacheProvider;

  private b.a_2<BaseTask> baseTaskInjector;

  private b.a_2<DjStreamingService> djStreamingServiceMembersInjector;

  private d.a.a_2<TalkTalkApplication> provideApplicationProvider;

  private DaggerAppComponent(Builder builder) {  
    // This assert only runs when assertions are enabled. Builder.build already refuses a missing
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is a dependency order. Each factory receives the current value of the
   * provider fields passed to it. A field used before its own assignment would be passed as null.
   * For example, connectionConfigProvider must come before requestManagerProvider and
   * analyticsProvider.
   */
  private void initialize(final Builder builder) {  
    this.connectionConfigProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideConnectionConfigFactory.create(builder.applicationModule));

    this.requestManagerProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideConnectionManagerFactory.create(
                builder.applicationModule, connectionConfigProvider));

    this.sessionStoreProvider =
        b.a.c_2.a(ApplicationModule_ProvideSessionStoreFactory.create(builder.applicationModule));

    this.analyticsProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideAccountServiceFactory.create(
                builder.applicationModule, connectionConfigProvider));

    // Unlike the module bindings, this factory is not passed through b.a.c_2.a. It must follow
    // requestManagerProvider, sessionStoreProvider and analyticsProvider.
    this.networkChangeReceiverProvider =
        NetworkChangeReceiver_Factory.create(
            b.a.b_2.a(), requestManagerProvider, sessionStoreProvider, analyticsProvider);

    // inject(TalkTalkApplication) fills the application's service field through this injector, so
    // it must follow networkChangeReceiverProvider.
    this.talkTalkApplicationMembersInjector =
        ApplicationMembersInjector.create(b.a.b_2.a(), networkChangeReceiverProvider);

    this.commonUtilsProvider =
        b.a.c_2.a(ApplicationModule_ProvideCommonUtilsFactory.create(builder.applicationModule));

    this.appsFlyerTrackerProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideAppsFlyerTrackerFactory.create(builder.applicationModule));

    this.trackerProvider =
        b.a.c_2.a(ApplicationModule_ProvideTrackerFactory.create(builder.applicationModule));

    this.myProfileProvider =
        b.a.c_2.a(ApplicationModule_ProvideMyProfileFactory.create(builder.applicationModule));

    this.pluginServiceProvider =
        b.a.c_2.a(ApplicationModule_ProvidePluginServiceFactory.create(builder.applicationModule));

    // This must be built before roomMembersInjector and loginActivityMembersInjector. Both take it
    // as their first argument where other injectors take b.a.b_2.a().
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            b.a.b_2.a(),
            commonUtilsProvider,
            requestManagerProvider,
            analyticsProvider,
            appsFlyerTrackerProvider,
            trackerProvider,
            myProfileProvider,
            sessionStoreProvider,
            pluginServiceProvider);

    this.gsonProvider =
        b.a.c_2.a(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    this.getEncryptedFileProvider =
        b.a.c_2.a(ApplicationModule_ProvideFileStorageFactory.create(builder.applicationModule));

    // AppPreferences needs the Gson and FileStorage bindings, so gsonProvider and
    // getEncryptedFileProvider must be assigned first.
    this.coverStoreProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideAppPreferencesFactory.create(
                builder.applicationModule, gsonProvider, getEncryptedFileProvider));

    this.versionCheckerProvider =
        b.a.c_2.a(ApplicationModule_ProvideVersionCheckerFactory.create(builder.applicationModule));

    // LaunchActivity injection runs the BaseActivity injector first, then adds these dependencies.
    this.roomMembersInjector =
        RoomMembersInjector.create(
            baseActivityMembersInjector,
            commonUtilsProvider,
            requestManagerProvider,
            sessionStoreProvider,
            coverStoreProvider,
            versionCheckerProvider,
            appsFlyerTrackerProvider,
            analyticsProvider);

    this.loginActivityMembersInjector =
        LoginActivityMembersInjector.create(
            baseActivityMembersInjector,
            requestManagerProvider,
            sessionStoreProvider,
            versionCheckerProvider,
            analyticsProvider);

    this.captchaViewMembersInjector =
        CaptchaViewMembersInjector.create(b.a.b_2.a(), commonUtilsProvider);

    this.appGcmListenerServiceInjector =
        AppGcmListenerServiceInjector.create(b.a.b_2.a(), myProfileProvider);

    // tokenStoreProvider must be assigned before followingViewMembersInjector and
    // baseTaskInjector, which both use it.
    this.tokenStoreProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideChannelCollectionFactory.create(builder.applicationModule));

    this.followingViewMembersInjector =
        FollowingViewMembersInjector.create(b.a.b_2.a(), tokenStoreProvider);

    this.streamMembersInjector =
        StreamMembersInjector.create(b.a.b_2.a(), analyticsProvider, myProfileProvider);

    this.userDataStoreProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideChannelSearcherFactory.create(builder.applicationModule));

    this.authTimerProvider =
        b.a.c_2.a(ApplicationModule_ProvideAuthTimerFactory.create(builder.applicationModule));

    // The AvStreamManager binding depends on analyticsProvider. djStreamingServiceMembersInjector
    // and baseTaskInjector both use this provider.
    this.tencentActivityProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideAvStreamManagerFactory.create(
                builder.applicationModule, analyticsProvider));

    this.aiHelperProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideTopupSessionStoreFactory.create(builder.applicationModule));

    this.provideContentResolverProvider =
        b.a.c_2.a(
            ApplicationModule_ProvideContentResolverFactory.create(builder.applicationModule));

    this.pluginCacheProvider =
        b.a.c_2.a(ApplicationModule_ProvideChatManagerFactory.create(builder.applicationModule));

    // This uses more providers than any other injector, so it must stay after all of them,
    // including aiHelperProvider, provideContentResolverProvider and pluginCacheProvider.
    this.baseTaskInjector =
        BaseTaskInjector.create(
            b.a.b_2.a(),
            commonUtilsProvider,
            versionCheckerProvider,
            userDataStoreProvider,
            tokenStoreProvider,
            authTimerProvider,
            sessionStoreProvider,
            gsonProvider,
            requestManagerProvider,
            tencentActivityProvider,
            aiHelperProvider,
            provideContentResolverProvider,
            pluginCacheProvider,
            coverStoreProvider,
            pluginServiceProvider,
            myProfileProvider,
            appsFlyerTrackerProvider);

    this.djStreamingServiceMembersInjector =
        DjStreamingServiceMembersInjector.create(
            b.a.b_2.a(), tencentActivityProvider, coverStoreProvider);

    this.provideApplicationProvider =
        b.a.c_2.a(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
  }

  @Override
  public TalkTalkApplication inject(TalkTalkApplication app) {  
    // The argument is returned so a caller can inject and keep using the same reference.
    talkTalkApplicationMembersInjector.a(app);
    return app;
  }

  @Override
  public void injectLaunchActivity(LaunchActivity chatActivity) {  
    roomMembersInjector.a(chatActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {  
    loginActivityMembersInjector.a(activity);
  }

  @Override
  public void injectCaptchaView(CaptchaView view) {  
    captchaViewMembersInjector.a(view);
  }

  @Override
  public void injectAppGcmListenerService(AppGcmListenerService service) {  
    appGcmListenerServiceInjector.a(service);
  }

  @Override
  public void injectFollowingView(FollowingView followingView) {  
    followingViewMembersInjector.a(followingView);
  }

  @Override
  public void injectChannelPageLayout(ChannelPageLayout layout) {  
    streamMembersInjector.a(layout);
  }

  @Override
  public void injectTask(BaseTask baseTask) {  
    baseTaskInjector.a(baseTask);
  }

  @Override
  public void injectDjStreamingService(DjStreamingService service) {  
    djStreamingServiceMembersInjector.a(service);
  }

  @Override
  public void injectBaseActivity(BaseActivity activity) {  
    baseActivityMembersInjector.a(activity);
  }

  /**
   * Each getter calls b() on its provider on every call. None of them keeps a copy in this class.
   */
  @Override
  public com.google.a.j getGson() {  
    return gsonProvider.b();
    }

  @Override
  public CommonUtils getUtil() {  
    return commonUtilsProvider.b();
    }

  @Override
  public ConnectionManager getPluginDataCache() {  
    return requestManagerProvider.b();
    }

  @Override
  public com.e.a.a.e_2 getAccountService() {  
    return analyticsProvider.b();
    }

  @Override
  public SessionStore getPluginManager() {  
    return sessionStoreProvider.b();
    }

  @Override
  public Tracker getTracker() {  
    return trackerProvider.b();
    }

  @Override
  public VersionChecker getVersionChecker() {  
    return versionCheckerProvider.b();
    }

  @Override
  public ChannelSearcher getPluginStore() {  
    return userDataStoreProvider.b();
    }

  @Override
  public AppsFlyerTracker getSettings() {  
    return appsFlyerTrackerProvider.b();
    }

  @Override
  public e.af getAuthTimer() {  
    return authTimerProvider.b();
    }

  @Override
  public AvStreamManager getTencentActivity() {  
    return tencentActivityProvider.b();
    }

  @Override
  public Dummy getPluginService() {  
    return pluginServiceProvider.b();
    }

  @Override
  public ChannelCollection getPluginDataStore() {  
    return tokenStoreProvider.b();
    }

  @Override
  public MyProfile getPluginDataRepo() {  
    return myProfileProvider.b();
    }

  @Override
  public AppPreferences getCoverStore() {  
    return coverStoreProvider.b();
  }

  /**
   * applicationModule is required. The setter rejects null at once and build rejects a module that
   * was never set, so a component never exists without one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
