/*
 * Adapts the application component's getPluginManager, which returns a SessionStore, into a Dagger
 * factory. Every get asks that component again, and a null answer becomes a NullPointerException
 * instead of being injected.
 */
package com.ixtefen.android.talktalk.di;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.application.AppComponent;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;

class PluginProvider implements Factory<SessionStore> {
    private final AppComponent applicationComponent;

    final DaggerAppComponent.Builder builder;

    final DaggerAppComponent appComponent;

    PluginProvider(DaggerAppComponent appComponent, DaggerAppComponent.Builder builder) {
        this.appComponent = appComponent;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public SessionStore get() {
        return provide();
    }

    public SessionStore provide() {
        SessionStore sessionStore = applicationComponent.getPluginManager();
        if (sessionStore == null) {
            // Throwing here keeps a null SessionStore from being injected into the lobby retry
            // receiver.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return sessionStore;
    }
}
