/*
 * Supplies a ChatManager through AppModule.createPluginCache, which constructs a new one on every
 * get. A null result is turned into a NullPointerException before it reaches the caller.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.plugin.chat.ChatManager;

public final class PluginCacheProvider implements Factory<ChatManager> {
  private final AppModule module;

  public PluginCacheProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ChatManager get() {
    ChatManager provided = module.createPluginCache();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChatManager> create(AppModule module) {
    return new PluginCacheProvider(module);
  }
}
