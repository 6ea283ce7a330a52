package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.tencent.activity.AvStreamManager;

public final class TencentActivityProvider implements dagger.internal.Factory<AvStreamManager> {
  private final AppModule module;

  private final javax.inject.Provider<com.path.android.jobqueue.JobManager> analyticsClientProvider;

  public TencentActivityProvider(AppModule module, javax.inject.Provider<com.path.android.jobqueue.JobManager> analyticsClientProvider) {
    assert module != null;
    this.module = module;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  public AvStreamManager get() {
    AvStreamManager provided = module.createTencentActivity(analyticsClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<AvStreamManager> create(AppModule module, javax.inject.Provider<com.path.android.jobqueue.JobManager> analyticsClientProvider) {
    return new TencentActivityProvider(module, analyticsClientProvider);
  }
}
