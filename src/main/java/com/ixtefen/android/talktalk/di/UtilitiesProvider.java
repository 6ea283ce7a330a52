/*
 * Adapts the application component's getUtil into a Dagger factory for CommonUtils. Every get asks
 * that component again, and a null answer becomes a NullPointerException instead of reaching a
 * caller.
 */
package com.ixtefen.android.talktalk.di;

import dagger.internal.Factory;
import com.ixtefen.android.talktalk.application.AppComponent;
import com.ixtefen.android.talktalk.util.CommonUtils;

class UtilitiesProvider implements Factory<CommonUtils> {
    private final AppComponent applicationComponent;

    final DaggerAppComponent.Builder builder;

    final DaggerAppComponent appComponent;

    UtilitiesProvider(DaggerAppComponent appComponent, DaggerAppComponent.Builder builder) {
        this.appComponent = appComponent;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public CommonUtils get() {
        return provide();
    }

    public CommonUtils provide() {
        // This provider also backs the component's direct getUtilities accessor, so a null here
        // surfaces to that caller as well.
        CommonUtils utilities = applicationComponent.getUtil();
        if (utilities == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return utilities;
    }
}
