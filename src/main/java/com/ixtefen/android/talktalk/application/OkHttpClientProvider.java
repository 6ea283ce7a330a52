/*
 * Provides the OkHttpClient from AppModule.createOkHttpClient. Each get builds a new client with
 * the backend interceptor, so clients from repeated calls do not share a connection pool.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final AppModule module;

  public OkHttpClientProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public OkHttpClient get() {
    OkHttpClient provided = module.createOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new OkHttpClientProvider(module);
  }
}
