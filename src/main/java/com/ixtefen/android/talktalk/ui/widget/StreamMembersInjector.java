/*
 * Dagger members injector for ChannelPageLayout. It runs the CoordinatorLayout injector first,
 * then fills requestBus from the JobManager provider and userSession from the MyProfile provider;
 * create is a factory that builds the same injector.
 */
package com.ixtefen.android.talktalk.ui.widget;

import com.path.android.jobqueue.JobManager;
import android.support.design.widget.CoordinatorLayout;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StreamMembersInjector implements MembersInjector<ChannelPageLayout> {

    private final MembersInjector<CoordinatorLayout> parentProvider;
    private final Provider<JobManager> busProvider;
    private final Provider<MyProfile> pluginDataProvider;

    public StreamMembersInjector(
        MembersInjector<CoordinatorLayout> parentProvider,
        Provider<JobManager> busProvider,
        Provider<MyProfile> pluginDataProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails at injection.
        assert parentProvider != null;
        this.parentProvider = parentProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert pluginDataProvider != null;
        this.pluginDataProvider = pluginDataProvider;
    }

    @Override
    public void injectMembers(ChannelPageLayout instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentProvider.injectMembers(instance);
        // get() is called on each injection, so the provider decides whether instances are shared.
        instance.requestBus = busProvider.get();
        instance.userSession = pluginDataProvider.get();
    }

    public static MembersInjector<ChannelPageLayout> create(
        MembersInjector<CoordinatorLayout> parentProvider,
        Provider<JobManager> busProvider,
        Provider<MyProfile> pluginDataProvider) {
        return new StreamMembersInjector(parentProvider, busProvider, pluginDataProvider);
    }
}
