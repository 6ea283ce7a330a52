/*
 * Dagger members injector that fills AppGcmListenerService. It first lets the parent injector
 * handle GcmListenerService's members, then sets userSession from its Provider, asking the
 * provider again on every injectMembers call.
 */
package com.ixtefen.android.talktalk.push;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.google.android.gms.gcm.GcmListenerService;

public final class AppGcmListenerServiceInjector implements MembersInjector<AppGcmListenerService> {
  private final MembersInjector<GcmListenerService> parentInjector;
  private final Provider<MyProfile> userSessionProvider;

  public AppGcmListenerServiceInjector(MembersInjector<GcmListenerService> parentInjector,
      Provider<MyProfile> userSessionProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is not
    // caught here and fails later in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(AppGcmListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<AppGcmListenerService> create(
      MembersInjector<GcmListenerService> parentInjector,
      Provider<MyProfile> userSessionProvider) {
    return new AppGcmListenerServiceInjector(parentInjector, userSessionProvider);
  }
}
