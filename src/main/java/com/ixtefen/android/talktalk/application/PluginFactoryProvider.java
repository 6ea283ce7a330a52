/*
 * Supplies a Dummy that AppModule.createPluginFactory builds from the application object, a new
 * one per get. It throws NullPointerException rather than return null.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.di.Dummy;

public final class PluginFactoryProvider implements Factory<Dummy> {
  private final AppModule module;

  public PluginFactoryProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Dummy get() {
    Dummy provided = module.createPluginFactory();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Dummy> create(AppModule module) {
    return new PluginFactoryProvider(module);
  }
}
