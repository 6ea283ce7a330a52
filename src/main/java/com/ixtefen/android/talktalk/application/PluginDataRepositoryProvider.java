/*
 * Supplies the MyProfile held by the AppContext instance, reached through
 * AppModule.providePluginDataRepository. If AppContext has no profile yet, get throws
 * NullPointerException instead of injecting null.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

public final class PluginDataRepositoryProvider implements Factory<MyProfile> {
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

  public static Factory<MyProfile> create(AppModule module) {
    return new PluginDataRepositoryProvider(module);
  }
}
