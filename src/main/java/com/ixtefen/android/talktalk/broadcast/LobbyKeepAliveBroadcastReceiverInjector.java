/*
 * Fills the two injected fields of a LobbyKeepAliveBroadcastReceiver: taskQueue from a JobManager
 * provider and connection from a ConnectionManager provider, after the BroadcastReceiver base
 * injector has run. create() forwards its arguments to the constructor.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import javax.inject.Provider;

public final class LobbyKeepAliveBroadcastReceiverInjector implements MembersInjector<LobbyKeepAliveBroadcastReceiver> {
  private final MembersInjector<BroadcastReceiver> baseInjector;
  private final Provider<JobManager> taskQueueProvider;
  private final Provider<ConnectionManager> connectionProvider;

  public LobbyKeepAliveBroadcastReceiverInjector(
      MembersInjector<BroadcastReceiver> baseInjector, Provider<JobManager> taskQueueProvider,
      Provider<ConnectionManager> connectionProvider) {
    // Provider checks run only with assertions enabled; without them, a null surfaces when injectMembers()
    // calls get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(LobbyKeepAliveBroadcastReceiver instance) {
    // A null receiver is refused before the base injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's two fields.
    baseInjector.injectMembers(instance);
    instance.taskQueue = taskQueueProvider.get();
    // onReceive() tests connection for null to decide whether to inject, so this last assignment
    // is what stops repeat injection on the same instance; if an earlier get() throws, connection
    // stays null and the next broadcast injects again.
    instance.connection = connectionProvider.get();
  }

  public static MembersInjector<LobbyKeepAliveBroadcastReceiver> create(
      MembersInjector<BroadcastReceiver> baseInjector, Provider<JobManager> taskQueueProvider,
      Provider<ConnectionManager> connectionProvider) {
    // Arguments pass straight through in constructor order: base injector, taskQueue provider,
    // connection provider.
    return new LobbyKeepAliveBroadcastReceiverInjector(baseInjector, taskQueueProvider, connectionProvider);
  }
}
