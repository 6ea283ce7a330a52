package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.service.NetworkChangeReceiver;

public final class ApplicationMembersInjector implements b.a_2<TalkTalkApplication> {
  private final b.a_2<android.support.c.b_2> superInjector;
  private final d.a.a_2<NetworkChangeReceiver> networkChangeReceiverProvider;

  public ApplicationMembersInjector(
      b.a_2<android.support.c.b_2> superInjector,
      d.a.a_2<NetworkChangeReceiver> networkChangeReceiverProvider) {  
    // These asserts only run when assertions are enabled. create passes its arguments through
    // without checking them.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert networkChangeReceiverProvider != null;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  @Override
  public void a(TalkTalkApplication instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled before this class's own field. service gets a value from
    // the provider on each injection.
    superInjector.a(instance);
    instance.service = networkChangeReceiverProvider.b();
  }

  public static b.a_2<TalkTalkApplication> create(
      b.a_2<android.support.c.b_2> superInjector,
      d.a.a_2<NetworkChangeReceiver> networkChangeReceiverProvider) {  
      return new ApplicationMembersInjector(superInjector, networkChangeReceiverProvider);
  }
}
