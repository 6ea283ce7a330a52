/*
 * Supplies the application's ContentResolver through AppModule.getContentResolver and throws
 * NullPointerException if it is null. The constructor's asserts run only when assertions are
 * enabled, so a null module otherwise fails on the first get.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import android.content.ContentResolver;

public final class ContentResolverProvider implements Factory<ContentResolver> {
  private final AppModule module;

  public ContentResolverProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ContentResolver get() {
    ContentResolver provided = module.getContentResolver();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContentResolver> create(AppModule module) {
    return new ContentResolverProvider(module);
  }
}
