/*
 * Supplies AppPreferences instances for injection. Its get takes a Gson and a FileStorage from the
 * two injected providers, passes them to AppModule.createAdManager, and rejects a null result.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.ixtefen.android.storage.FileStorage;

public final class AdManagerProvider implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileStorage> storageProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is stored
   * as is and fails later, in get.
   */
  public AdManagerProvider(AppModule module, Provider<Gson> gsonProvider,
      Provider<FileStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public AppPreferences get() {
    // Both providers are asked again on every call, so how often Gson and storage are created
    // depends on those providers.
    AppPreferences provided = module.createAdManager(gsonProvider.get(), storageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppPreferences> create(AppModule module,
      Provider<Gson> gsonProvider, Provider<FileStorage> storageProvider) {
    return new AdManagerProvider(module, gsonProvider, storageProvider);
  }
}
