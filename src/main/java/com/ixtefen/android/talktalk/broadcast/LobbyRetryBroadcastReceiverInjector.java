/*
 * Fills the three injected fields of a LobbyRetryBroadcastReceiver, plugin, taskQueue and
 * connection, each from its own provider, after the BroadcastReceiver base injector has run.
 * create() builds an instance from the same arguments as the constructor, in the same order.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import javax.inject.Provider;

public final class LobbyRetryBroadcastReceiverInjector implements MembersInjector<LobbyRetryBroadcastReceiver> {
  private final MembersInjector<BroadcastReceiver> baseInjector;
  private final Provider<SessionStore> pluginProvider;
  private final Provider<JobManager> taskQueueProvider;
  private final Provider<ConnectionManager> connectionProvider;

  public LobbyRetryBroadcastReceiverInjector(
      MembersInjector<BroadcastReceiver> baseInjector,
      Provider<SessionStore> pluginProvider, Provider<JobManager> taskQueueProvider,
      Provider<ConnectionManager> connectionProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // later, inside injectMembers().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert pluginProvider != null;
    this.pluginProvider = pluginProvider;
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(LobbyRetryBroadcastReceiver instance) {
    // A null receiver is rejected with a NullPointerException before the base injector or any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in first, then the three subclass fields.
    baseInjector.injectMembers(instance);
    // Each field is read from its provider once per injectMembers() call.
    instance.plugin = pluginProvider.get();
    instance.taskQueue = taskQueueProvider.get();
    // connection is assigned last and onReceive() checks it for null to skip later injection; if
    // plugin's or taskQueue's get() throws, connection stays null and the next broadcast injects
    // again.
    instance.connection = connectionProvider.get();
  }

  public static MembersInjector<LobbyRetryBroadcastReceiver> create(
      MembersInjector<BroadcastReceiver> baseInjector,
      Provider<SessionStore> pluginProvider, Provider<JobManager> taskQueueProvider,
      Provider<ConnectionManager> connectionProvider) {
    // Argument order must match the constructor: base injector, then pluginProvider,
    // taskQueueProvider and connectionProvider.
    return new LobbyRetryBroadcastReceiverInjector(baseInjector, pluginProvider,
        taskQueueProvider, connectionProvider);
  }
}
