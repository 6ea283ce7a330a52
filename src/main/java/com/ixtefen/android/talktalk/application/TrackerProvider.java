/*
 * Supplies the analytics Tracker that the application returns from getTracker, through
 * AppModule.provideTracker. If the application has no tracker, get throws NullPointerException.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.google.android.gms.analytics.Tracker;

public final class TrackerProvider implements Factory<Tracker> {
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

  public static Factory<Tracker> create(AppModule module) {
    return new TrackerProvider(module);
  }
}
