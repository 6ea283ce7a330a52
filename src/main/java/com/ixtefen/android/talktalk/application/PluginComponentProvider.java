/*
 * Supplies the SessionStore held by the AppContext instance, reached through
 * AppModule.providePluginComponent. If AppContext holds none yet, get throws NullPointerException
 * instead of returning null.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;

public final class PluginComponentProvider implements Factory<SessionStore> {
  private final AppModule module;

  public PluginComponentProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public SessionStore get() {
    SessionStore provided = module.providePluginComponent();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SessionStore> create(AppModule module) {
    return new PluginComponentProvider(module);
  }
}
