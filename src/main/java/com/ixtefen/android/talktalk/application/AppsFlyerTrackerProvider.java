/*
 * Hands out the AppsFlyerTracker from AppModule for injection. Because the module calls
 * getInstance, every get returns the same tracker, and a null result raises NullPointerException.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;

public final class AppsFlyerTrackerProvider implements Factory<AppsFlyerTracker> {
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

  public static Factory<AppsFlyerTracker> create(AppModule module) {
    return new AppsFlyerTrackerProvider(module);
  }
}
