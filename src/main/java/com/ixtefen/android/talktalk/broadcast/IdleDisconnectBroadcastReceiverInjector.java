/*
 * Fills the single connection field of an IdleDisconnectBroadcastReceiver. injectMembers() refuses
 * a null receiver, runs the BroadcastReceiver base injector, then writes the ConnectionManager
 * provider's result into the field.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import javax.inject.Provider;

public final class IdleDisconnectBroadcastReceiverInjector implements MembersInjector<IdleDisconnectBroadcastReceiver> {
  private final MembersInjector<BroadcastReceiver> baseInjector;
  private final Provider<ConnectionManager> connectionProvider;

  public IdleDisconnectBroadcastReceiverInjector(
      MembersInjector<BroadcastReceiver> baseInjector,
      Provider<ConnectionManager> connectionProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later, at get() inside injectMembers().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(IdleDisconnectBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // get() is called on every injection, so whether receivers share one ConnectionManager depends
    // on the provider.
    instance.connection = connectionProvider.get();
  }

  public static MembersInjector<IdleDisconnectBroadcastReceiver> create(
      MembersInjector<BroadcastReceiver> baseInjector,
      Provider<ConnectionManager> connectionProvider) {
    return new IdleDisconnectBroadcastReceiverInjector(baseInjector, connectionProvider);
  }
}
