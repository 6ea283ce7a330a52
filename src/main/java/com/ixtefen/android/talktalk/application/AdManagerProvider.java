package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.storage.FileStorage;

public final class AdManagerProvider implements b.a.a_2 {
  private final AppModule module;

  private final d.a.a_2<com.google.a.j> gsonProvider;

  private final d.a.a_2<FileStorage> storageProvider;

  @Override
  public Object b() {
    return get();
  }

  public AdManagerProvider(AppModule module, d.a.a_2<com.google.a.j> gsonProvider,
      d.a.a_2<FileStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public AppPreferences get() {
    AppPreferences provided = module.createAdManager(gsonProvider.b(), storageProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<AppPreferences> create(AppModule module,
      d.a.a_2<com.google.a.j> gsonProvider, d.a.a_2<FileStorage> storageProvider) {
    return new AdManagerProvider(module, gsonProvider, storageProvider);
  }
}
