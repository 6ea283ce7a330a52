package com.ixtefen.android.talktalk.application;

public final class OkHttpClientProvider implements b.a.a_2 {
  private final AppModule module;

  @Override
  public Object b() {
    return get();
  }

  public OkHttpClientProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public e.af get() {
    e.af provided = module.createOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<e.af> create(AppModule module) {
    return new OkHttpClientProvider(module);
  }
}
