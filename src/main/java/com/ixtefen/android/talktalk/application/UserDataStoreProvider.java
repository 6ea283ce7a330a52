/*
 * Supplies a ChannelSearcher from AppModule.createUserDataStore, which builds a new one with the
 * no-argument constructor each time get runs. Null results become NullPointerException, and the
 * constructor's assert runs only when assertions are enabled.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;

public final class UserDataStoreProvider implements Factory<ChannelSearcher> {
  private final AppModule module;

  public UserDataStoreProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ChannelSearcher get() {
    ChannelSearcher provided = module.createUserDataStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChannelSearcher> create(AppModule module) {
    return new UserDataStoreProvider(module);
  }
}
