/*
 * Supplies the FileStorage from AppModule.createStorage, which fetches the storage instance and
 * applies StorageConfig on every get. A null instance raises NullPointerException.
 * AdManagerProvider takes this as its storage input.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.storage.FileStorage;

public final class StorageProvider implements Factory<FileStorage> {
  private final AppModule module;

  public StorageProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public FileStorage get() {
    FileStorage provided = module.createStorage();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileStorage> create(AppModule module) {
    return new StorageProvider(module);
  }
}
