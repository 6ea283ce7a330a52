/*
 * Dagger members injector that fills the injectable fields of a BaseActivity. Each injection first
 * runs the AppCompatActivity injector on the instance, then takes one value from each of eight
 * providers and assigns it to a field. Instances come from the static create factory or the
 * constructor, and both just keep the nine arguments for later calls. Field names and provided
 * types do not line up, for example bus receives the JobManager and pluginRegistry the
 * ConnectionManager, so go by the assignments rather than the names.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v7.app.AppCompatActivity;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.util.CommonUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> baseInjector;
  private final Provider<CommonUtils> utilProvider;
  private final Provider<ConnectionManager> connectionProvider;
  private final Provider<JobManager> analyticsProvider;
  private final Provider<AppsFlyerTracker> appsFlyerProvider;
  private final Provider<com.google.android.gms.analytics.Tracker> trackerProvider;
  private final Provider<MyProfile> profileProvider;
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<Dummy> dummyProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<CommonUtils> utilProvider,
      Provider<ConnectionManager> connectionProvider,
      Provider<JobManager> analyticsProvider,
      Provider<AppsFlyerTracker> appsFlyerProvider,
      Provider<com.google.android.gms.analytics.Tracker> trackerProvider,
      Provider<MyProfile> profileProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<Dummy> dummyProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and only fails once injectMembers calls get() on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appsFlyerProvider != null;
    this.appsFlyerProvider = appsFlyerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert dummyProvider != null;
    this.dummyProvider = dummyProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected before the base injector or any provider is touched, so the error
    // states the cause directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the inherited fields are in place before the eight
    // fields below are set.
    baseInjector.injectMembers(instance);
    // These fields are package-visible on BaseActivity, which is in this same package, so the
    // injector can assign them directly without setters.
    instance.helper = utilProvider.get();
    instance.pluginRegistry = connectionProvider.get();
    instance.bus = analyticsProvider.get();
    instance.appState = appsFlyerProvider.get();
    instance.analytics = trackerProvider.get();
    instance.pluginData = profileProvider.get();
    instance.pluginSession = sessionStoreProvider.get();
    instance.pluginActions = dummyProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as
   * MembersInjector<BaseActivity> so callers depend only on the interface.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<CommonUtils> utilProvider,
      Provider<ConnectionManager> connectionProvider,
      Provider<JobManager> analyticsProvider,
      Provider<AppsFlyerTracker> appsFlyerProvider,
      Provider<com.google.android.gms.analytics.Tracker> trackerProvider,
      Provider<MyProfile> profileProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<Dummy> dummyProvider) {
    return new BaseActivity_MembersInjector(
        baseInjector,
        utilProvider,
        connectionProvider,
        analyticsProvider,
        appsFlyerProvider,
        trackerProvider,
        profileProvider,
        sessionStoreProvider,
        dummyProvider);
  }
}
