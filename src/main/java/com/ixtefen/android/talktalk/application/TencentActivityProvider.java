/*
 * Supplies an AvStreamManager that AppModule.createTencentActivity builds from the application and
 * a JobManager fetched from the injected provider.
 */
package com.ixtefen.android.talktalk.application;

import com.path.android.jobqueue.JobManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.ixtefen.android.tencent.activity.AvStreamManager;

public final class TencentActivityProvider implements Factory<AvStreamManager> {
  private final AppModule module;

  private final Provider<JobManager> analyticsClientProvider;

  public TencentActivityProvider(AppModule module, Provider<JobManager> analyticsClientProvider) {
    assert module != null;
    this.module = module;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  public AvStreamManager get() {
    // The JobManager is requested on every get. If that provider is an AnalyticsClientProvider,
    // each call here also creates a new job queue, which the module wraps in a new
    // AvStreamManager.
    AvStreamManager provided = module.createTencentActivity(analyticsClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AvStreamManager> create(AppModule module, Provider<JobManager> analyticsClientProvider) {
    return new TencentActivityProvider(module, analyticsClientProvider);
  }
}
