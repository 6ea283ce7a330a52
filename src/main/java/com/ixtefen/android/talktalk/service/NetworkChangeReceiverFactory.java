/*
 * Dagger factory for NetworkChangeReceiver. Each get() builds a new receiver from fresh provider
 * values for its three constructor arguments, then runs the members injector on it before
 * returning. Nothing is cached, so two calls give two separate receivers.
 */
package com.ixtefen.android.talktalk.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;

public final class NetworkChangeReceiverFactory implements Factory<NetworkChangeReceiver> {
   private final MembersInjector<NetworkChangeReceiver> receiverInjector;
   private final Provider<ConnectionManager> handlerProvider;
   private final Provider<SessionStore> trackerProvider;
   private final Provider<JobManager> loggerProvider;

   @Override
   public NetworkChangeReceiver get() {
      return this.createReceiver();
   }

   public NetworkChangeReceiverFactory(MembersInjector<NetworkChangeReceiver> receiverInjector, Provider<ConnectionManager> handlerProvider, Provider<SessionStore> trackerProvider, Provider<JobManager> loggerProvider) {
      // These are Java assertions, so the null checks take effect only when assertions are
      // enabled.
      assert receiverInjector != null;

      this.receiverInjector = receiverInjector;
      assert handlerProvider != null;

      this.handlerProvider = handlerProvider;
      assert trackerProvider != null;

      this.trackerProvider = trackerProvider;
      assert loggerProvider != null;

      this.loggerProvider = loggerProvider;
   }

   public NetworkChangeReceiver createReceiver() {
      // The providers are called in constructor-argument order: handler, then tracker, then
      // logger.
      NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this.handlerProvider.get(), this.trackerProvider.get(), this.loggerProvider.get());
      // Members are injected only after the constructor has run, so the constructor cannot rely on
      // any injected field.
      this.receiverInjector.injectMembers(networkChangeReceiver);
      return networkChangeReceiver;
   }

   /**
    * A static entry point that only wraps the constructor.
    */
   public static Factory<NetworkChangeReceiver> create(MembersInjector<NetworkChangeReceiver> receiverInjector, Provider<ConnectionManager> handlerProvider, Provider<SessionStore> trackerProvider, Provider<JobManager> loggerProvider) {
      return new NetworkChangeReceiverFactory(receiverInjector, handlerProvider, trackerProvider, loggerProvider);
   }
}
