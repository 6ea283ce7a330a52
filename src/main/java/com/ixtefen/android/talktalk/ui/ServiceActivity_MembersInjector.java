/*
 * Dagger members injector for ServiceActivity. It first runs the BaseActivity injector, then fills
 * util, pluginAccount and pluginDevice from three providers. The create factory and the
 * constructor both just keep the four arguments for later injectMembers calls.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.util.CommonUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<CommonUtils> utilProvider;
  private final Provider<SessionStore> accountProvider;
  private final Provider<ConnectionManager> connectionProvider;

  public ServiceActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<CommonUtils> utilProvider,
      Provider<SessionStore> accountProvider,
      Provider<ConnectionManager> connectionProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument would only show
    // up later when get() is called on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the three subclass fields.
    baseInjector.injectMembers(instance);
    instance.util = utilProvider.get();
    instance.pluginAccount = accountProvider.get();
    instance.pluginDevice = connectionProvider.get();
  }

  /**
   * Returns the same injector the constructor builds, typed through the MembersInjector interface.
   */
  public static MembersInjector<ServiceActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<CommonUtils> utilProvider,
      Provider<SessionStore> accountProvider,
      Provider<ConnectionManager> connectionProvider) {
    return new ServiceActivity_MembersInjector(
        baseInjector, utilProvider, accountProvider, connectionProvider);
  }
}
