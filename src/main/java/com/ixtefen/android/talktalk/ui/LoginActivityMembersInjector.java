/*
 * Fills LoginActivity's four injected fields from Dagger providers. It first runs the BaseActivity
 * injector so that inherited fields are set as well. injectMembers asks each provider once per
 * call, and whether that yields a new or a shared object depends on the provider's own scope.
 * create is a static factory with the same arguments as the constructor.
 */
package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<ConnectionManager> pluginDataManagerProvider;
  private final Provider<SessionStore> pluginAccountManagerProvider;
  private final Provider<VersionChecker> appSettingsProvider;
  private final Provider<JobManager> jobManagerProvider;

  public LoginActivityMembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ConnectionManager> pluginDataManagerProvider,
      Provider<SessionStore> pluginAccountManagerProvider,
      Provider<VersionChecker> appSettingsProvider,
      Provider<JobManager> jobManagerProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls get on it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert pluginDataManagerProvider != null;
    this.pluginDataManagerProvider = pluginDataManagerProvider;
    assert pluginAccountManagerProvider != null;
    this.pluginAccountManagerProvider = pluginAccountManagerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so the superclass fields are already set when the LoginActivity
    // fields are assigned.
    baseMembersInjector.injectMembers(instance);
    instance.pluginDataManager = pluginDataManagerProvider.get();
    instance.pluginAccountManager = pluginAccountManagerProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.jobManager = jobManagerProvider.get();
  }

  public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ConnectionManager> pluginDataManagerProvider,
      Provider<SessionStore> pluginAccountManagerProvider,
      Provider<VersionChecker> appSettingsProvider,
      Provider<JobManager> jobManagerProvider) {  
    return new LoginActivityMembersInjector(baseMembersInjector, pluginDataManagerProvider, pluginAccountManagerProvider, appSettingsProvider, jobManagerProvider);
  }
}
