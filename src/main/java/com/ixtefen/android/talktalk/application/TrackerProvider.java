package com.ixtefen.android.talktalk.application;

import com.google.android.gms.analytics.Tracker;

public final class TrackerProvider implements dagger.internal.Factory<Tracker> {
  private final AppModule module;

  public TrackerProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Tracker get() {
    Tracker provided = module.provideTracker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<Tracker> create(AppModule module) {
    return new TrackerProvider(module);
  }
}
