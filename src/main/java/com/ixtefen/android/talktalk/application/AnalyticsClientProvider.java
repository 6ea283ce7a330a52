package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class AnalyticsClientProvider implements dagger.internal.Factory<com.path.android.jobqueue.JobManager> {
  private final AppModule module;

  private final javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider;

  public AnalyticsClientProvider(AppModule module, javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public com.path.android.jobqueue.JobManager get() {
    com.path.android.jobqueue.JobManager provided = module.createAnalyticsClient(requestParamsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<com.path.android.jobqueue.JobManager> create(AppModule module, javax.inject.Provider<ConnectionStateNotifier> requestParamsProvider) {
    return new AnalyticsClientProvider(module, requestParamsProvider);
  }
}
