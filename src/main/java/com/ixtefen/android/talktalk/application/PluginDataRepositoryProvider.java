package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;

public final class PluginDataRepositoryProvider implements dagger.internal.Factory<MyProfile> {
  private final AppModule module;

  public PluginDataRepositoryProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public MyProfile get() {
    MyProfile provided = module.providePluginDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<MyProfile> create(AppModule module) {
    return new PluginDataRepositoryProvider(module);
  }
}
