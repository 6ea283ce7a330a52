package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class AnalyticsClientProvider implements b.a.a_2 {
  private final AppModule module;

  private final d.a.a_2<ConnectionStateNotifier> requestParamsProvider;

  @Override
  public Object b() {
    return get();
  }

  public AnalyticsClientProvider(AppModule module, d.a.a_2<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public com.e.a.a.e_2 get() {
    com.e.a.a.e_2 provided = module.createAnalyticsClient(requestParamsProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<com.e.a.a.e_2> create(AppModule module, d.a.a_2<ConnectionStateNotifier> requestParamsProvider) {
    return new AnalyticsClientProvider(module, requestParamsProvider);
  }
}
