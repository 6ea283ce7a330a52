package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.di.SessionStore;

public final class PluginComponentProvider implements dagger.internal.Factory<SessionStore> {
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

  public static dagger.internal.Factory<SessionStore> create(AppModule module) {
    return new PluginComponentProvider(module);
  }
}
