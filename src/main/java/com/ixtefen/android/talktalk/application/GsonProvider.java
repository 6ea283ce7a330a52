/*
 * Provides Gson for injection by calling AppModule.provideGson, which builds a new default Gson
 * each time. Two get calls therefore yield two separate instances.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class GsonProvider implements Factory<Gson> {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonProvider(module);
  }
}
