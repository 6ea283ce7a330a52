/*
 * Exposes the TalkTalkApplication held by AppModule for injection. Each get returns that same
 * stored object, and it throws NullPointerException if the module was built with null.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<TalkTalkApplication> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public TalkTalkApplication get() {
    TalkTalkApplication provided = module.getApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TalkTalkApplication> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
