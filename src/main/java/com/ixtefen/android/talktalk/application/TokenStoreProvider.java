package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;

public final class TokenStoreProvider implements dagger.internal.Factory<ChannelCollection> {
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

  public static dagger.internal.Factory<ChannelCollection> create(AppModule module) {
    return new TokenStoreProvider(module);
  }
}
