/*
 * Fills the sixteen dependency fields of a BaseTask, one provider each, after the Job base
 * injector has run. The constructor only stores the base injector and the providers;
 * injectMembers() calls each provider's get() once and writes the result into the matching field.
 * BaseTask's own token and tokenValid fields are not touched here, since BaseTask sets them
 * itself.
 */
package com.ixtefen.android.talktalk.task;

import android.content.ContentResolver;

import dagger.MembersInjector;
import com.path.android.jobqueue.Job;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.application.TopupSessionStore;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.ixtefen.android.tencent.activity.AvStreamManager;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseTaskInjector implements MembersInjector<BaseTask> {
  private final MembersInjector<Job> baseInjector;
  /**
   * Feeds util, through which GetFollowInfoTask and GetNotificationTask post their events via
   * getSdkInstance().
   */
  private final Provider<CommonUtils> utilProvider;
  /**
   * Feeds config, the VersionChecker that VersionCheckTask hands the parsed remote version,
   * damaged-versions string and APK URL to.
   */
  private final Provider<VersionChecker> configProvider;
  private final Provider<ChannelSearcher> dataStoreProvider;
  /**
   * Feeds userStore, the ChannelCollection that GetFollowInfoTask orders, rebuilds and fills with
   * participants.
   */
  private final Provider<ChannelCollection> userStoreProvider;
  /**
   * Feeds httpClient, which VersionCheckTask uses to download the version JSON.
   */
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<SessionStore> pluginSessionProvider;
  /**
   * Feeds gson, which VersionCheckTask uses to turn the remote_version entry into a VersionInfo.
   */
  private final Provider<Gson> gsonProvider;
  /**
   * Feeds connection, which LobbyKeepAliveTask checks before its lobby probe and again in
   * onFinish().
   */
  private final Provider<ConnectionManager> connectionProvider;
  private final Provider<AvStreamManager> tencentActivityProvider;
  private final Provider<TopupSessionStore> settingsProvider;
  private final Provider<ContentResolver> resolverProvider;
  /**
   * Feeds preferences, the ChatManager whose tryLock() and unlock() guard every task created with
   * a token; a null here would fail in onAdded() for any such task.
   */
  private final Provider<ChatManager> preferencesProvider;
  private final Provider<AppPreferences> appStateProvider;
  private final Provider<Dummy> sessionHelperProvider;
  /**
   * Feeds userInfo, whose uid GetNotificationTask sends as the follow-info user id.
   */
  private final Provider<MyProfile> userInfoProvider;
  private final Provider<AppsFlyerTracker> prefsProvider;

  /**
   * Keeps one provider per BaseTask field; none is called until injectMembers().
   */
  public BaseTaskInjector(MembersInjector<Job> baseInjector,
      Provider<CommonUtils> utilProvider, Provider<VersionChecker> configProvider,
      Provider<ChannelSearcher> dataStoreProvider,
      Provider<ChannelCollection> userStoreProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionStore> pluginSessionProvider, Provider<Gson> gsonProvider,
      Provider<ConnectionManager> connectionProvider,
      Provider<AvStreamManager> tencentActivityProvider,
      Provider<TopupSessionStore> settingsProvider, Provider<ContentResolver> resolverProvider,
      Provider<ChatManager> preferencesProvider,
      Provider<AppPreferences> appStateProvider,
      Provider<Dummy> sessionHelperProvider, Provider<MyProfile> userInfoProvider,
      Provider<AppsFlyerTracker> prefsProvider) {
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // stored and the failure appears later, as a NullPointerException inside injectMembers(), when that
    // provider's get() is called.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert pluginSessionProvider != null;
    this.pluginSessionProvider = pluginSessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert tencentActivityProvider != null;
    this.tencentActivityProvider = tencentActivityProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert sessionHelperProvider != null;
    this.sessionHelperProvider = sessionHelperProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(BaseTask instance) {
    // Null is refused before the base injector or any provider runs, so a failed call leaves
    // nothing half-written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base Job members are injected first, then the BaseTask fields. Each field takes whatever
    // its provider's get() returns on this call. Assignment order here differs from field
    // declaration order, which is harmless because the assignments are independent.
    baseInjector.injectMembers(instance);
    // A provider that throws stops the sequence at that point, leaving it and every later field
    // unset.
    instance.util = utilProvider.get();
    instance.config = configProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.pluginSession = pluginSessionProvider.get();
    instance.gson = gsonProvider.get();
    instance.connection = connectionProvider.get();
    instance.tencentActivity = tencentActivityProvider.get();
    instance.settings = settingsProvider.get();
    instance.resolver = resolverProvider.get();
    // This value must be present before onAdded() runs for a task with a token, because onAdded()
    // calls tryLock() on it.
    instance.preferences = preferencesProvider.get();
    instance.appState = appStateProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. Adding a
   * dependency means changing the field list, the constructor, injectMembers() and this method together, and
   * the argument order here must follow the constructor.
   */
  public static MembersInjector<BaseTask> create(MembersInjector<Job> baseInjector,
      Provider<CommonUtils> utilProvider, Provider<VersionChecker> configProvider,
      Provider<ChannelSearcher> dataStoreProvider,
      Provider<ChannelCollection> userStoreProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionStore> pluginSessionProvider, Provider<Gson> gsonProvider,
      Provider<ConnectionManager> connectionProvider,
      Provider<AvStreamManager> tencentActivityProvider,
      Provider<TopupSessionStore> settingsProvider, Provider<ContentResolver> resolverProvider,
      Provider<ChatManager> preferencesProvider,
      Provider<AppPreferences> appStateProvider,
      Provider<Dummy> sessionHelperProvider, Provider<MyProfile> userInfoProvider,
      Provider<AppsFlyerTracker> prefsProvider) {
    return new BaseTaskInjector(baseInjector, utilProvider, configProvider, dataStoreProvider,
        userStoreProvider, httpClientProvider, pluginSessionProvider, gsonProvider,
        connectionProvider, tencentActivityProvider, settingsProvider, resolverProvider,
        preferencesProvider, appStateProvider, sessionHelperProvider, userInfoProvider,
        prefsProvider);
  }
}
