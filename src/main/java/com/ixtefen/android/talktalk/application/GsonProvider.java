package com.ixtefen.android.talktalk.application;

public final class GsonProvider implements dagger.internal.Factory<com.google.gson.Gson> {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public com.google.gson.Gson get() {
    com.google.gson.Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(AppModule module) {
    return new GsonProvider(module);
  }
}
