package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.connection.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class RequestManagerProvider implements b.a.a_2 {
  private final AppModule module;

  private final d.a.a_2<ConnectionStateNotifier> requestParamsProvider;

  @Override
  public Object b() {
    return get();
  }

  public RequestManagerProvider(AppModule module, d.a.a_2<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public ConnectionManager get() {
    ConnectionManager provided = module.createRequestManager(requestParamsProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<ConnectionManager> create(AppModule module, d.a.a_2<ConnectionStateNotifier> requestParamsProvider) {
    return new RequestManagerProvider(module, requestParamsProvider);
  }
}
