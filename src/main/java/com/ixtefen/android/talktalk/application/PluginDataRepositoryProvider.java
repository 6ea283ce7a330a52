package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;

public final class PluginDataRepositoryProvider implements b.a.a_2 {
  private final AppModule module;

  @Override
  public Object b() {
    return get();
  }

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

  public static b.a.a_2<MyProfile> create(AppModule module) {
    return new PluginDataRepositoryProvider(module);
  }
}
