package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.storage.FileStorage;

public final class AdManagerProvider implements dagger.internal.Factory<AppPreferences> {
  private final AppModule module;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<FileStorage> storageProvider;

  public AdManagerProvider(AppModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<FileStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public AppPreferences get() {
    AppPreferences provided = module.createAdManager(gsonProvider.get(), storageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<AppPreferences> create(AppModule module,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<FileStorage> storageProvider) {
    return new AdManagerProvider(module, gsonProvider, storageProvider);
  }
}
