package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class RequestManagerProvider implements dagger.internal.Factory<ConnectionManager> {
  private final AppModule module;

  private final javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider;

  public RequestManagerProvider(AppModule module, javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public ConnectionManager get() {
    ConnectionManager provided = module.createRequestManager(requestParamsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<ConnectionManager> create(AppModule module, javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider) {
    return new RequestManagerProvider(module, requestParamsProvider);
  }
}
