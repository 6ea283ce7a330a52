package com.ixtefen.android.talktalk.push;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * Injects AppGcmListenerService members: first the parent's, then userSession.
 */
public final class AppGcmListenerServiceInjector implements dagger.MembersInjector<AppGcmListenerService> {
  private final dagger.MembersInjector<GcmListenerService> parentInjector;
  private final javax.inject.Provider<MyProfile> userSessionProvider;

  public AppGcmListenerServiceInjector(dagger.MembersInjector<GcmListenerService> parentInjector,
      javax.inject.Provider<MyProfile> userSessionProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(AppGcmListenerService instance) {
    // A null instance fails before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: parent members come first, then userSession, which is taken from
    // userSessionProvider on every injection.
    parentInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
  }

  public static dagger.MembersInjector<AppGcmListenerService> create(
      dagger.MembersInjector<GcmListenerService> parentInjector,
      javax.inject.Provider<MyProfile> userSessionProvider) {
    return new AppGcmListenerServiceInjector(parentInjector, userSessionProvider);
  }
}
