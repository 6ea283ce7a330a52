package com.ixtefen.android.talktalk.di;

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
    private javax.inject.Provider<com.path.android.jobqueue.JobManager> networkProvider;

    private javax.inject.Provider<ConnectionManager> connectionProvider;

    private javax.inject.Provider<SessionStore> pluginProvider;

    private javax.inject.Provider<CommonUtils> utilitiesProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.utilitiesProvider = new UtilitiesProvider(this, builder);

        this.pluginProvider = new PluginProvider(this, builder);

        this.networkProvider = new NetworkProvider(this, builder);

        this.connectionProvider = new ConnectionProvider(this, builder);

        this.lobbyRetryInjector =
                LobbyRetryBroadcastReceiverInjector.create(
                        dagger.internal.MembersInjectors.noOp(), pluginProvider, networkProvider, connectionProvider);

        this.lobbyKeepAliveInjector =
                LobbyKeepAliveBroadcastReceiverInjector.create(
                        dagger.internal.MembersInjectors.noOp(), networkProvider, connectionProvider);

        this.idleDisconnectInjector =
                IdleDisconnectBroadcastReceiverInjector.create(
                        dagger.internal.MembersInjectors.noOp(), connectionProvider);
    }

    @Override
    public CommonUtils getUtilities() {
        return utilitiesProvider.get();
    }

    private dagger.MembersInjector<LobbyRetryBroadcastReceiver> lobbyRetryInjector;

    @Override
    public void inject(LobbyRetryBroadcastReceiver target) {
        lobbyRetryInjector.injectMembers(target);
    }

    private dagger.MembersInjector<LobbyKeepAliveBroadcastReceiver> lobbyKeepAliveInjector;

    @Override
    public void inject(LobbyKeepAliveBroadcastReceiver target) {
        lobbyKeepAliveInjector.injectMembers(target);
    }

    private dagger.MembersInjector<IdleDisconnectBroadcastReceiver> idleDisconnectInjector;

    @Override
    public void inject(IdleDisconnectBroadcastReceiver target) {
        idleDisconnectInjector.injectMembers(target);
    }

    public static final class Builder {
        com.ixtefen.android.talktalk.application.AppComponent applicationComponent;

        private Builder() {
        }

        public AppComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appComponent(com.ixtefen.android.talktalk.application.AppComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
