/*
 * Supplies CommonUtils through AppModule.provideUtils. It creates a new instance on each get and
 * throws NullPointerException if the module ever returns null.
 */
package com.ixtefen.android.talktalk.application;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.util.CommonUtils;

public final class UtilsProvider implements Factory<CommonUtils> {
  private final AppModule module;

  public UtilsProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public CommonUtils get() {
    CommonUtils provided = module.provideUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommonUtils> create(AppModule module) {
    return new UtilsProvider(module);
  }
}
