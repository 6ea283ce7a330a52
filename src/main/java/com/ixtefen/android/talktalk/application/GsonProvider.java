package com.ixtefen.android.talktalk.application;

public final class GsonProvider implements b.a.a_2 {
  private final AppModule module;

  @Override
  public Object b() {
    return get();
  }

  public GsonProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public com.google.a.j get() {
    com.google.a.j provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b.a.a_2<com.google.a.j> create(AppModule module) {
    return new GsonProvider(module);
  }
}
