/*
 * Supplies the JobManager built by AppModule.createAnalyticsClient. Each get fetches a
 * ConnectionStateNotifier from the injected provider, and a null result becomes a
 * NullPointerException.
 */
package com.ixtefen.android.talktalk.application;

import com.path.android.jobqueue.JobManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.plugin.dispatch.ConnectionStateNotifier;

public final class AnalyticsClientProvider implements Factory<JobManager> {
  private final AppModule module;

  private final Provider<ConnectionStateNotifier> requestParamsProvider;

  /**
   * The assertions guard the arguments only when they are enabled at runtime; otherwise null is
   * stored as is.
   */
  public AnalyticsClientProvider(AppModule module, Provider<ConnectionStateNotifier> requestParamsProvider) {
    assert module != null;
    this.module = module;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }

  public JobManager get() {
    // Nothing is cached here, so each get builds a new JobManager through the module.
    JobManager provided = module.createAnalyticsClient(requestParamsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JobManager> create(AppModule module, Provider<ConnectionStateNotifier> requestParamsProvider) {
    return new AnalyticsClientProvider(module, requestParamsProvider);
  }
}
