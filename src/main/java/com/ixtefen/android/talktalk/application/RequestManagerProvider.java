/*
 * Supplies the ConnectionManager that AppModule.createRequestManager sets up, passing it a
 * ConnectionStateNotifier taken from the injected provider on each get.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class RequestManagerProvider implements Factory<ConnectionManager> {
  private final AppModule module;

  private final Provider<ConnectionStateNotifier> requestParamsProvider;

  /**
   * The assertions on the arguments apply only when assertions are enabled.
   */
  public RequestManagerProvider(AppModule module, Provider<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public ConnectionManager get() {
    // Every get runs the module setup again: the notifier is set as listener once more, and the
    // current network info is applied when one is available.
    ConnectionManager provided = module.createRequestManager(requestParamsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectionManager> create(AppModule module, Provider<ConnectionStateNotifier> requestParamsProvider) {
    return new RequestManagerProvider(module, requestParamsProvider);
  }
}
