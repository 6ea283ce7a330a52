/*
 * Supplies a ChannelCollection from AppModule.createTokenStore, which uses the no-argument
 * constructor to build a new instance on each get. The null check turns a null result into a
 * NullPointerException at injection time.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;

public final class TokenStoreProvider implements Factory<ChannelCollection> {
  private final AppModule module;

  public TokenStoreProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ChannelCollection get() {
    ChannelCollection provided = module.createTokenStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChannelCollection> create(AppModule module) {
    return new TokenStoreProvider(module);
  }
}
