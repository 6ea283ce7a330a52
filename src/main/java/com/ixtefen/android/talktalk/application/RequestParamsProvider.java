/*
 * Creates the ConnectionStateNotifier consumed by RequestManagerProvider and
 * AnalyticsClientProvider. Each get returns a new notifier from AppModule.createRequestParams, so
 * the two consumers get separate objects when each calls get itself. A null result throws.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class RequestParamsProvider implements Factory<ConnectionStateNotifier> {
  private final AppModule module;

  public RequestParamsProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ConnectionStateNotifier get() {
    ConnectionStateNotifier provided = module.createRequestParams();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectionStateNotifier> create(AppModule module) {
    return new RequestParamsProvider(module);
  }
}
