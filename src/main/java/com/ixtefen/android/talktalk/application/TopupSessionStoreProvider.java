/*
 * Supplies a TopupSessionStore that AppModule.createTopupSessionStore builds from the application,
 * one new object per get. A null result raises NullPointerException instead of being injected.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;

public final class TopupSessionStoreProvider implements Factory<TopupSessionStore> {
  private final AppModule module;

  public TopupSessionStoreProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public TopupSessionStore get() {
    TopupSessionStore provided = module.createTopupSessionStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TopupSessionStore> create(AppModule module) {
    return new TopupSessionStoreProvider(module);
  }
}
