/*
 * Fills the dependency fields of TalkTalkApplication. It first runs the superclass injector, then
 * sets the service field to a NetworkChangeReceiver taken from the provider. DaggerAppComponent
 * creates it through create.
 */
package com.ixtefen.android.talktalk.application;

import android.support.multidex.MultiDexApplication;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.service.NetworkChangeReceiver;

public final class ApplicationMembersInjector implements MembersInjector<TalkTalkApplication> {
  private final MembersInjector<MultiDexApplication> superInjector;
  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  public ApplicationMembersInjector(
      MembersInjector<MultiDexApplication> superInjector,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {  
    // Checked only when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert networkChangeReceiverProvider != null;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  @Override
  public void injectMembers(TalkTalkApplication instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is read on each injection, so whether the receiver is shared depends on that
    // provider.
    instance.service = networkChangeReceiverProvider.get();
  }

  public static MembersInjector<TalkTalkApplication> create(
      MembersInjector<MultiDexApplication> superInjector,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {  
      return new ApplicationMembersInjector(superInjector, networkChangeReceiverProvider);
  }
}
