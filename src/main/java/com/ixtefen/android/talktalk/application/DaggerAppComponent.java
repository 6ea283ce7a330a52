package com.ixtefen.android.talktalk.application;

import android.content.ContentResolver;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;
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
import com.ixtefen.android.talktalk.service.NetworkChangeReceiverFactory;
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
  private javax.inject.Provider<ConnectionStateNotifier> connectionConfigProvider;

  private javax.inject.Provider<ConnectionManager> requestManagerProvider;

  private javax.inject.Provider<SessionStore> sessionStoreProvider;

  private javax.inject.Provider<com.path.android.jobqueue.JobManager> analyticsProvider;

  private javax.inject.Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private dagger.MembersInjector<TalkTalkApplication> talkTalkApplicationMembersInjector;

  private javax.inject.Provider<CommonUtils> commonUtilsProvider;

  private javax.inject.Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private javax.inject.Provider<Tracker> trackerProvider;

  private javax.inject.Provider<MyProfile> myProfileProvider;

  private javax.inject.Provider<Dummy> pluginServiceProvider;

  private dagger.MembersInjector<BaseActivity> baseActivityMembersInjector;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<FileStorage> getEncryptedFileProvider;

  private javax.inject.Provider<AppPreferences> coverStoreProvider;

  private javax.inject.Provider<VersionChecker> versionCheckerProvider;

  private dagger.MembersInjector<LaunchActivity> roomMembersInjector;

  private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;

  private dagger.MembersInjector<CaptchaView> captchaViewMembersInjector;

  private dagger.MembersInjector<AppGcmListenerService> appGcmListenerServiceInjector;

  private javax.inject.Provider<ChannelCollection> tokenStoreProvider;

  private dagger.MembersInjector<FollowingView> followingViewMembersInjector;

  private dagger.MembersInjector<ChannelPageLayout> streamMembersInjector;

  private javax.inject.Provider<ChannelSearcher> userDataStoreProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> authTimerProvider;

  private javax.inject.Provider<AvStreamManager> tencentActivityProvider;

  private javax.inject.Provider<TopupSessionStore> aiHelperProvider;

  private javax.inject.Provider<ContentResolver> provideContentResolverProvider;

  private javax.inject.Provider<ChatManager> pluginCacheProvider;

  private dagger.MembersInjector<BaseTask> baseTaskInjector;

  private dagger.MembersInjector<DjStreamingService> djStreamingServiceMembersInjector;

  private javax.inject.Provider<TalkTalkApplication> provideApplicationProvider;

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
        dagger.internal.ScopedProvider.create(
            RequestParamsProvider.create(builder.applicationModule));

    this.requestManagerProvider =
        dagger.internal.ScopedProvider.create(
            RequestManagerProvider.create(
                builder.applicationModule, connectionConfigProvider));

    this.sessionStoreProvider =
        dagger.internal.ScopedProvider.create(PluginComponentProvider.create(builder.applicationModule));

    this.analyticsProvider =
        dagger.internal.ScopedProvider.create(
            AnalyticsClientProvider.create(
                builder.applicationModule, connectionConfigProvider));

    // Unlike the module bindings, this factory is not passed through dagger.internal.ScopedProvider.create. It must follow
    // requestManagerProvider, sessionStoreProvider and analyticsProvider.
    this.networkChangeReceiverProvider =
        NetworkChangeReceiverFactory.create(
            dagger.internal.MembersInjectors.noOp(), requestManagerProvider, sessionStoreProvider, analyticsProvider);

    // inject(TalkTalkApplication) fills the application's service field through this injector, so
    // it must follow networkChangeReceiverProvider.
    this.talkTalkApplicationMembersInjector =
        ApplicationMembersInjector.create(dagger.internal.MembersInjectors.noOp(), networkChangeReceiverProvider);

    this.commonUtilsProvider =
        dagger.internal.ScopedProvider.create(UtilsProvider.create(builder.applicationModule));

    this.appsFlyerTrackerProvider =
        dagger.internal.ScopedProvider.create(
            AppsFlyerTrackerProvider.create(builder.applicationModule));

    this.trackerProvider =
        dagger.internal.ScopedProvider.create(TrackerProvider.create(builder.applicationModule));

    this.myProfileProvider =
        dagger.internal.ScopedProvider.create(PluginDataRepositoryProvider.create(builder.applicationModule));

    this.pluginServiceProvider =
        dagger.internal.ScopedProvider.create(PluginFactoryProvider.create(builder.applicationModule));

    // This must be built before roomMembersInjector and loginActivityMembersInjector. Both take it
    // as their first argument where other injectors take dagger.internal.MembersInjectors.a().
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            dagger.internal.MembersInjectors.noOp(),
            commonUtilsProvider,
            requestManagerProvider,
            analyticsProvider,
            appsFlyerTrackerProvider,
            trackerProvider,
            myProfileProvider,
            sessionStoreProvider,
            pluginServiceProvider);

    this.gsonProvider =
        dagger.internal.ScopedProvider.create(GsonProvider.create(builder.applicationModule));

    this.getEncryptedFileProvider =
        dagger.internal.ScopedProvider.create(StorageProvider.create(builder.applicationModule));

    // AppPreferences needs the Gson and FileStorage bindings, so gsonProvider and
    // getEncryptedFileProvider must be assigned first.
    this.coverStoreProvider =
        dagger.internal.ScopedProvider.create(
            AdManagerProvider.create(
                builder.applicationModule, gsonProvider, getEncryptedFileProvider));

    this.versionCheckerProvider =
        dagger.internal.ScopedProvider.create(VersionCheckerProvider.create(builder.applicationModule));

    // LaunchActivity injection runs the BaseActivity injector first, then adds these dependencies.
    this.roomMembersInjector =
        RoomMembersInjector.create(
            baseActivityMembersInjector,
            commonUtilsProvider,
            requestManagerProvider,
            // The AvStreamManager binding is built further down, so it is read when injecting.
            new javax.inject.Provider<AvStreamManager>() {
              @Override
              public AvStreamManager get() {
                return tencentActivityProvider.get();
              }
            },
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
        CaptchaViewMembersInjector.create(dagger.internal.MembersInjectors.noOp(), commonUtilsProvider);

    this.appGcmListenerServiceInjector =
        AppGcmListenerServiceInjector.create(dagger.internal.MembersInjectors.noOp(), myProfileProvider);

    // tokenStoreProvider must be assigned before followingViewMembersInjector and
    // baseTaskInjector, which both use it.
    this.tokenStoreProvider =
        dagger.internal.ScopedProvider.create(
            TokenStoreProvider.create(builder.applicationModule));

    this.followingViewMembersInjector =
        FollowingViewMembersInjector.create(dagger.internal.MembersInjectors.noOp(), tokenStoreProvider);

    this.streamMembersInjector =
        StreamMembersInjector.create(dagger.internal.MembersInjectors.noOp(), analyticsProvider, myProfileProvider);

    this.userDataStoreProvider =
        dagger.internal.ScopedProvider.create(
            UserDataStoreProvider.create(builder.applicationModule));

    this.authTimerProvider =
        dagger.internal.ScopedProvider.create(OkHttpClientProvider.create(builder.applicationModule));

    // The AvStreamManager binding depends on analyticsProvider. djStreamingServiceMembersInjector
    // and baseTaskInjector both use this provider.
    this.tencentActivityProvider =
        dagger.internal.ScopedProvider.create(
            TencentActivityProvider.create(
                builder.applicationModule, analyticsProvider));

    this.aiHelperProvider =
        dagger.internal.ScopedProvider.create(
            TopupSessionStoreProvider.create(builder.applicationModule));

    this.provideContentResolverProvider =
        dagger.internal.ScopedProvider.create(
            ContentResolverProvider.create(builder.applicationModule));

    this.pluginCacheProvider =
        dagger.internal.ScopedProvider.create(PluginCacheProvider.create(builder.applicationModule));

    // This uses more providers than any other injector, so it must stay after all of them,
    // including aiHelperProvider, provideContentResolverProvider and pluginCacheProvider.
    this.baseTaskInjector =
        BaseTaskInjector.create(
            dagger.internal.MembersInjectors.noOp(),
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
            dagger.internal.MembersInjectors.noOp(), tencentActivityProvider, coverStoreProvider);

    this.provideApplicationProvider =
        dagger.internal.ScopedProvider.create(ApplicationProvider.create(builder.applicationModule));
  }

  @Override
  public TalkTalkApplication inject(TalkTalkApplication app) {  
    // The argument is returned so a caller can inject and keep using the same reference.
    talkTalkApplicationMembersInjector.injectMembers(app);
    return app;
  }

  @Override
  public void inject(LaunchActivity chatActivity) {  
    roomMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(LoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CaptchaView view) {  
    captchaViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(AppGcmListenerService service) {  
    appGcmListenerServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(FollowingView followingView) {  
    followingViewMembersInjector.injectMembers(followingView);
  }

  @Override
  public void inject(ChannelPageLayout layout) {  
    streamMembersInjector.injectMembers(layout);
  }

  @Override
  public void inject(BaseTask baseTask) {  
    baseTaskInjector.injectMembers(baseTask);
  }

  @Override
  public void inject(DjStreamingService service) {  
    djStreamingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(BaseActivity activity) {  
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each getter calls b() on its provider on every call. None of them keeps a copy in this class.
   */
  @Override
  public com.google.gson.Gson getGson() {  
    return gsonProvider.get();
    }

  @Override
  public CommonUtils getUtil() {  
    return commonUtilsProvider.get();
    }

  @Override
  public ConnectionManager getPluginDataCache() {  
    return requestManagerProvider.get();
    }

  @Override
  public com.path.android.jobqueue.JobManager getAccountService() {  
    return analyticsProvider.get();
    }

  @Override
  public SessionStore getPluginManager() {  
    return sessionStoreProvider.get();
    }

  @Override
  public Tracker getTracker() {  
    return trackerProvider.get();
    }

  @Override
  public VersionChecker getVersionChecker() {  
    return versionCheckerProvider.get();
    }

  @Override
  public ChannelSearcher getPluginStore() {  
    return userDataStoreProvider.get();
    }

  @Override
  public AppsFlyerTracker getSettings() {  
    return appsFlyerTrackerProvider.get();
    }

  @Override
  public okhttp3.OkHttpClient getAuthTimer() {  
    return authTimerProvider.get();
    }

  @Override
  public AvStreamManager getTencentActivity() {  
    return tencentActivityProvider.get();
    }

  @Override
  public Dummy getPluginService() {  
    return pluginServiceProvider.get();
    }

  @Override
  public ChannelCollection getPluginDataStore() {  
    return tokenStoreProvider.get();
    }

  @Override
  public MyProfile getPluginDataRepo() {  
    return myProfileProvider.get();
    }

  @Override
  public AppPreferences getCoverStore() {  
    return coverStoreProvider.get();
  }

  /**
   * applicationModule is required. The setter rejects null at once and build rejects a module that
   * was never set, so a component never exists without one.
   */
  public static final class Builder {
    private AppModule applicationModule;

    private Builder() {
    }

    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(AppModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
