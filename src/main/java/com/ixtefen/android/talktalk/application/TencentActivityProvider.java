package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.tencent.activity.AvStreamManager;

public final class TencentActivityProvider implements b.a.a_2 {
  private final AppModule module;

  private final d.a.a_2<com.e.a.a.e_2> analyticsClientProvider;

  @Override
  public Object b() {
    return get();
  }

  public TencentActivityProvider(AppModule module, d.a.a_2<com.e.a.a.e_2> analyticsClientProvider) {
    assert module != null;
    this.module = module;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  public AvStreamManager get() {
    AvStreamManager provided = module.createTencentActivity(analyticsClientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<AvStreamManager> create(AppModule module, d.a.a_2<com.e.a.a.e_2> analyticsClientProvider) {
    return new TencentActivityProvider(module, analyticsClientProvider);
  }
}
