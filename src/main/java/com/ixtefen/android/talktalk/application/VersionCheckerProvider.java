/*
 * Supplies a VersionChecker from AppModule.createVersionChecker, a new object per get. The null
 * check makes a null from the module fail at injection rather than at first use.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;

public final class VersionCheckerProvider implements Factory<VersionChecker> {
  private final AppModule module;

  public VersionCheckerProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public VersionChecker get() {
    VersionChecker provided = module.createVersionChecker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VersionChecker> create(AppModule module) {
    return new VersionCheckerProvider(module);
  }
}
