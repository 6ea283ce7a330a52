/*
 * Builds and holds the application dependency graph declared by AppComponent. The private
 * constructor runs initialize once. initialize creates every provider and members injector from
 * the AppModule given to the Builder, each after the providers it receives. Most module bindings
 * are wrapped in ScopedProvider, so each one yields a single instance per component, created on
 * its first get. The inject methods pass their targets to the matching members injector, and the
 * getters read the scoped providers.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to both the ConnectionManager and the JobManager factories; because it is scoped, both
   * receive one shared instance.
   */
  private Provider<ConnectionStateNotifier> connectionConfigProvider;

  private Provider<ConnectionManager> requestManagerProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<JobManager> analyticsProvider;

  private Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  /**
   * Built from networkChangeReceiverProvider and used only by inject(TalkTalkApplication).
   */
  private MembersInjector<TalkTalkApplication> talkTalkApplicationMembersInjector;

  private Provider<CommonUtils> commonUtilsProvider;

  private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<MyProfile> myProfileProvider;

  private Provider<Dummy> pluginServiceProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<FileStorage> getEncryptedFileProvider;

  private Provider<AppPreferences> coverStoreProvider;

  private Provider<VersionChecker> versionCheckerProvider;

  private MembersInjector<LaunchActivity> roomMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<CaptchaView> captchaViewMembersInjector;

  private MembersInjector<AppGcmListenerService> appGcmListenerServiceInjector;

  private Provider<ChannelCollection> tokenStoreProvider;

  private MembersInjector<FollowingView> followingViewMembersInjector;

  private MembersInjector<ChannelPageLayout> streamMembersInjector;

  private Provider<ChannelSearcher> userDataStoreProvider;

  private Provider<OkHttpClient> authTimerProvider;

  private Provider<AvStreamManager> tencentActivityProvider;

  /**
   * Provides the TopupSessionStore and is handed only to baseTaskInjector.
   */
  private Provider<TopupSessionStore> aiHelperProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<ChatManager> pluginCacheProvider;

  private MembersInjector<BaseTask> baseTaskInjector;

  private MembersInjector<DjStreamingService> djStreamingServiceMembersInjector;

  private Provider<TalkTalkApplication> provideApplicationProvider;

  /**
   * Only Builder.build calls this, after it has checked that a module is set; the assert runs only
   * when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory receives the provider object itself, so
   * passing a field before it is assigned would pass null. The builder is read here only for
   * applicationModule.
   */
  private void initialize(final Builder builder) {  
    // Created first because the ConnectionManager and JobManager factories both take it.
    this.connectionConfigProvider =
        ScopedProvider.create(
            RequestParamsProvider.create(builder.applicationModule));

    this.requestManagerProvider =
        ScopedProvider.create(
            RequestManagerProvider.create(
                builder.applicationModule, connectionConfigProvider));

    this.sessionStoreProvider =
        ScopedProvider.create(PluginComponentProvider.create(builder.applicationModule));

    this.analyticsProvider =
        ScopedProvider.create(
            AnalyticsClientProvider.create(
                builder.applicationModule, connectionConfigProvider));

    // Unlike the module bindings, this factory is not passed through ScopedProvider.create. It must follow
    // requestManagerProvider, sessionStoreProvider and analyticsProvider.
    this.networkChangeReceiverProvider =
        NetworkChangeReceiverFactory.create(
            MembersInjectors.noOp(), requestManagerProvider, sessionStoreProvider, analyticsProvider);

    // The application has no injected superclass members here, so the super injector is a no-op.
    this.talkTalkApplicationMembersInjector =
        ApplicationMembersInjector.create(MembersInjectors.noOp(), networkChangeReceiverProvider);

    this.commonUtilsProvider =
        ScopedProvider.create(UtilsProvider.create(builder.applicationModule));

    this.appsFlyerTrackerProvider =
        ScopedProvider.create(
            AppsFlyerTrackerProvider.create(builder.applicationModule));

    this.trackerProvider =
        ScopedProvider.create(TrackerProvider.create(builder.applicationModule));

    this.myProfileProvider =
        ScopedProvider.create(PluginDataRepositoryProvider.create(builder.applicationModule));

    this.pluginServiceProvider =
        ScopedProvider.create(PluginFactoryProvider.create(builder.applicationModule));

    // This must be built before roomMembersInjector and loginActivityMembersInjector. Both take it
    // as their first argument where other injectors take MembersInjectors.noOp().
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            commonUtilsProvider,
            requestManagerProvider,
            analyticsProvider,
            appsFlyerTrackerProvider,
            trackerProvider,
            myProfileProvider,
            sessionStoreProvider,
            pluginServiceProvider);

    this.gsonProvider =
        ScopedProvider.create(GsonProvider.create(builder.applicationModule));

    this.getEncryptedFileProvider =
        ScopedProvider.create(StorageProvider.create(builder.applicationModule));

    // The module builds AppPreferences from the Gson and FileStorage providers, so gsonProvider
    // and getEncryptedFileProvider must be assigned before this line.
    this.coverStoreProvider =
        ScopedProvider.create(
            AdManagerProvider.create(
                builder.applicationModule, gsonProvider, getEncryptedFileProvider));

    this.versionCheckerProvider =
        ScopedProvider.create(VersionCheckerProvider.create(builder.applicationModule));

    this.roomMembersInjector =
        RoomMembersInjector.create(
            baseActivityMembersInjector,
            commonUtilsProvider,
            requestManagerProvider,
            // The AvStreamManager binding is built further down, so it is read when injecting.
            new Provider<AvStreamManager>() {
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
        CaptchaViewMembersInjector.create(MembersInjectors.noOp(), commonUtilsProvider);

    this.appGcmListenerServiceInjector =
        AppGcmListenerServiceInjector.create(MembersInjectors.noOp(), myProfileProvider);

    // Created before followingViewMembersInjector, its first consumer; baseTaskInjector reuses it.
    this.tokenStoreProvider =
        ScopedProvider.create(
            TokenStoreProvider.create(builder.applicationModule));

    this.followingViewMembersInjector =
        FollowingViewMembersInjector.create(MembersInjectors.noOp(), tokenStoreProvider);

    this.streamMembersInjector =
        StreamMembersInjector.create(MembersInjectors.noOp(), analyticsProvider, myProfileProvider);

    this.userDataStoreProvider =
        ScopedProvider.create(
            UserDataStoreProvider.create(builder.applicationModule));

    this.authTimerProvider =
        ScopedProvider.create(OkHttpClientProvider.create(builder.applicationModule));

    // Takes analyticsProvider, so it must follow that binding; the anonymous provider in
    // roomMembersInjector reads this field.
    this.tencentActivityProvider =
        ScopedProvider.create(
            TencentActivityProvider.create(
                builder.applicationModule, analyticsProvider));

    this.aiHelperProvider =
        ScopedProvider.create(
            TopupSessionStoreProvider.create(builder.applicationModule));

    this.provideContentResolverProvider =
        ScopedProvider.create(
            ContentResolverProvider.create(builder.applicationModule));

    this.pluginCacheProvider =
        ScopedProvider.create(PluginCacheProvider.create(builder.applicationModule));

    // BaseTask receives the widest set of bindings. Every provider in this argument list must
    // already be assigned, which is why this comes after the AvStreamManager, TopupSessionStore,
    // ContentResolver and ChatManager bindings.
    this.baseTaskInjector =
        BaseTaskInjector.create(
            MembersInjectors.noOp(),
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

    // Needs tencentActivityProvider and coverStoreProvider, both of which are assigned above.
    this.djStreamingServiceMembersInjector =
        DjStreamingServiceMembersInjector.create(
            MembersInjectors.noOp(), tencentActivityProvider, coverStoreProvider);

    this.provideApplicationProvider =
        ScopedProvider.create(ApplicationProvider.create(builder.applicationModule));
  }

  @Override
  public TalkTalkApplication inject(TalkTalkApplication app) {  
    // Returns the argument itself, so the caller can keep using the injected object directly.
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
    // For activities without their own injector; LaunchActivity and LoginActivity use the
    // dedicated injectors above.
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each getter calls get() on its provider on every call. None of them keeps a copy in this class.
   */
  @Override
  public Gson getGson() {  
    // Every provider read by these getters is wrapped in ScopedProvider in initialize, so repeated
    // calls on one component return the same instance.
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
  public JobManager getAccountService() {  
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
  public OkHttpClient getAuthTimer() {  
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
   * The only way to create the component; exactly one AppModule is required.
   */
  public static final class Builder {
    private AppModule applicationModule;

    private Builder() {
    }

    public AppComponent build() {
      // Checked here rather than in the constructor, so a missing module fails before any provider
      // is built.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(AppModule applicationModule) {
      // Rejects null immediately; calling this twice keeps the last module.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
