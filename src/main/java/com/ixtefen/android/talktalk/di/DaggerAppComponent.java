/*
 * Implements the receiver-injection component by adapting an application-level component. A
 * Builder takes that component, and build() checks that it was set. The constructor then wires
 * four providers, each of which reads one object from that component on demand. Three
 * members-injectors are built from those providers, and each inject overload passes its receiver
 * to the matching injector. getUtilities goes straight through the utilities provider, so every
 * call asks the application component again.
 */
package com.ixtefen.android.talktalk.di;

import com.path.android.jobqueue.JobManager;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.ixtefen.android.talktalk.broadcast.IdleDisconnectBroadcastReceiver;
import com.ixtefen.android.talktalk.broadcast.IdleDisconnectBroadcastReceiverInjector;
import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiverInjector;
import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiver;
import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiverInjector;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.util.CommonUtils;

public final class DaggerAppComponent implements AppComponent {
    private Provider<JobManager> networkProvider;

    private Provider<ConnectionManager> connectionProvider;

    private Provider<SessionStore> pluginProvider;

    private Provider<CommonUtils> utilitiesProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The providers must be created before the injectors, because each injector is built from the
     * provider fields and would be handed null providers if the order were swapped.
     */
    private void initialize(final Builder builder) {

        this.utilitiesProvider = new UtilitiesProvider(this, builder);

        this.pluginProvider = new PluginProvider(this, builder);

        this.networkProvider = new NetworkProvider(this, builder);

        this.connectionProvider = new ConnectionProvider(this, builder);

        // The no-op supertype injector means no superclass members are injected. The retry
        // receiver gets the session store, the job manager and the connection manager.
        this.lobbyRetryInjector =
                LobbyRetryBroadcastReceiverInjector.create(
                        MembersInjectors.noOp(), pluginProvider, networkProvider, connectionProvider);

        this.lobbyKeepAliveInjector =
                LobbyKeepAliveBroadcastReceiverInjector.create(
                        MembersInjectors.noOp(), networkProvider, connectionProvider);

        // The idle-disconnect receiver depends only on the connection manager.
        this.idleDisconnectInjector =
                IdleDisconnectBroadcastReceiverInjector.create(
                        MembersInjectors.noOp(), connectionProvider);
    }

    @Override
    public CommonUtils getUtilities() {
        return utilitiesProvider.get();
    }

    private MembersInjector<LobbyRetryBroadcastReceiver> lobbyRetryInjector;

    @Override
    public void inject(LobbyRetryBroadcastReceiver target) {
        lobbyRetryInjector.injectMembers(target);
    }

    private MembersInjector<LobbyKeepAliveBroadcastReceiver> lobbyKeepAliveInjector;

    @Override
    public void inject(LobbyKeepAliveBroadcastReceiver target) {
        lobbyKeepAliveInjector.injectMembers(target);
    }

    private MembersInjector<IdleDisconnectBroadcastReceiver> idleDisconnectInjector;

    @Override
    public void inject(IdleDisconnectBroadcastReceiver target) {
        idleDisconnectInjector.injectMembers(target);
    }

    public static final class Builder {
        /**
         * This field's type is the application package's AppComponent, not the interface this
         * class implements; each provider reads it directly when it is constructed.
         */
        com.ixtefen.android.talktalk.application.AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when appComponent(...) was never called, so no
         * provider is ever built around a null component.
         */
        public AppComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once and returns the builder, so the call can be chained before build().
         */
        public Builder appComponent(com.ixtefen.android.talktalk.application.AppComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
