/*
 * Fills HomeActivity's four injected fields from Dagger providers, after first running the
 * BaseActivity injector for the inherited fields. The provider names do not match the fields they
 * fill, so the mapping is defined by type: AvStreamManager goes to broadcastParams, AppPreferences
 * to userInfo, VersionChecker to featureFlags and ChannelCollection to pluginManager. create is a
 * static factory with the same arguments as the constructor.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.tencent.activity.AvStreamManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainMembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<AvStreamManager> tencentActivityProvider;
  private final Provider<AppPreferences> applicationProvider;
  private final Provider<VersionChecker> versionCheckerProvider;
  private final Provider<ChannelCollection> pluginDataProvider;

  public MainMembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AvStreamManager> tencentActivityProvider,
      Provider<AppPreferences> applicationProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ChannelCollection> pluginDataProvider) {  
    // These asserts only check for null when the JVM has assertions enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert tencentActivityProvider != null;
    this.tencentActivityProvider = tencentActivityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert versionCheckerProvider != null;
    this.versionCheckerProvider = versionCheckerProvider;
    assert pluginDataProvider != null;
    this.pluginDataProvider = pluginDataProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so the superclass fields are set before HomeActivity's own
    // fields.
    baseMembersInjector.injectMembers(instance);
    instance.broadcastParams = tencentActivityProvider.get();
    instance.userInfo = applicationProvider.get();
    instance.featureFlags = versionCheckerProvider.get();
    instance.pluginManager = pluginDataProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AvStreamManager> tencentActivityProvider,
      Provider<AppPreferences> applicationProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ChannelCollection> pluginDataProvider) {  
    return new MainMembersInjector(baseMembersInjector, tencentActivityProvider, applicationProvider, versionCheckerProvider, pluginDataProvider);
  }
}
