package com.ixtefen.android.talktalk.di;

import com.ixtefen.android.talktalk.application.ApplicationComponent;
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
    private d.a.a_2<com.e.a.a.e_2> networkProvider;

    private d.a.a_2<ConnectionManager> connectionProvider;

    private d.a.a_2<SessionStore> pluginProvider;

    private d.a.a_2<CommonUtils> utilitiesProvider;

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
                        b.a.b_2.a(), pluginProvider, networkProvider, connectionProvider);

        this.lobbyKeepAliveInjector =
                LobbyKeepAliveBroadcastReceiverInjector.create(
                        b.a.b_2.a(), networkProvider, connectionProvider);

        this.idleDisconnectInjector =
                IdleDisconnectBroadcastReceiverInjector.create(
                        b.a.b_2.a(), connectionProvider);
    }

    @Override
    public CommonUtils getUtilities() {
        return utilitiesProvider.b();
    }

    private b.a_2<LobbyRetryBroadcastReceiver> lobbyRetryInjector;

    @Override
    public void registerLobbyRetry(LobbyRetryBroadcastReceiver target) {
        lobbyRetryInjector.a(target);
    }

    private b.a_2<LobbyKeepAliveBroadcastReceiver> lobbyKeepAliveInjector;

    @Override
    public void registerKeepAlive(LobbyKeepAliveBroadcastReceiver target) {
        lobbyKeepAliveInjector.a(target);
    }

    private b.a_2<IdleDisconnectBroadcastReceiver> idleDisconnectInjector;

    @Override
    public void registerIdleDisconnect(IdleDisconnectBroadcastReceiver target) {
        idleDisconnectInjector.a(target);
    }

    public static final class Builder {
        ApplicationComponent applicationComponent;

        private Builder() {
        }

        public AppComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
