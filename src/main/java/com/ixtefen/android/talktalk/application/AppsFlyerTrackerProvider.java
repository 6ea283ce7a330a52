package com.ixtefen.android.talktalk.application;

public final class AppsFlyerTrackerProvider implements dagger.internal.Factory<AppsFlyerTracker> {
  private final AppModule module;

  public AppsFlyerTrackerProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public AppsFlyerTracker get() {
    AppsFlyerTracker provided = module.getAppsFlyerTracker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<AppsFlyerTracker> create(AppModule module) {
    return new AppsFlyerTrackerProvider(module);
  }
}
