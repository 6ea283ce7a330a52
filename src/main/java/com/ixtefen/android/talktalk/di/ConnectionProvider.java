/*
 * Supplies a ConnectionManager to the generated component. Each call to get asks the
 * application-level component's getPluginDataCache again, so the provider returns whatever that
 * component currently hands out.
 */
package com.ixtefen.android.talktalk.di;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.application.AppComponent;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

class ConnectionProvider implements Factory<ConnectionManager> {
    private final AppComponent applicationComponent;

    final DaggerAppComponent.Builder builder;

    final DaggerAppComponent appComponent;

    ConnectionProvider(DaggerAppComponent appComponent, DaggerAppComponent.Builder builder) {
        this.appComponent = appComponent;
        this.builder = builder;
        // The component is read once here, so the builder must already hold it; build() checks
        // this before any provider is constructed.
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public ConnectionManager get() {
        return provide();
    }

    public ConnectionManager provide() {
        ConnectionManager connectionManager = applicationComponent.getPluginDataCache();
        if (connectionManager == null) {
            // A null fails here instead of later inside an injected receiver.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return connectionManager;
    }
}
