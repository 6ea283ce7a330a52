package com.ixtefen.android.talktalk.application;

public final class OkHttpClientProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final AppModule module;

  public OkHttpClientProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public okhttp3.OkHttpClient get() {
    okhttp3.OkHttpClient provided = module.createOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(AppModule module) {
    return new OkHttpClientProvider(module);
  }
}
