/*
 * Works like the CaptchaView injector. injectMembers rejects null, runs the
 * CoordinatorLayout-level injector, then assigns channelCollection from
 * channelCollectionProvider.get() at the moment of injection. FollowingView.setupViews triggers
 * this through the app component before building its list, so refresh() finds the collection set.
 * create is a static factory over the constructor.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.support.design.widget.CoordinatorLayout;

import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for FollowingView: runs the CoordinatorLayout injector, then sets
 * channelCollection.
 */
public final class FollowingViewMembersInjector implements MembersInjector<FollowingView> {

    private final MembersInjector<CoordinatorLayout> parentInjector;
    private final Provider<ChannelCollection> channelCollectionProvider;

    public FollowingViewMembersInjector(MembersInjector<CoordinatorLayout> parentInjector,
                                        Provider<ChannelCollection> channelCollectionProvider) {
        this.parentInjector = parentInjector;
        this.channelCollectionProvider = channelCollectionProvider;
    }

    @Override
    public void injectMembers(FollowingView instance) {
        // A null instance fails fast, before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass field.
        parentInjector.injectMembers(instance);
        // Writes the package-private field directly, which is why this injector shares
        // FollowingView's package.
        instance.channelCollection = channelCollectionProvider.get();
    }

    public static MembersInjector<FollowingView> create(MembersInjector<CoordinatorLayout> parentInjector,
                                                        Provider<ChannelCollection> channelCollectionProvider) {
        return new FollowingViewMembersInjector(parentInjector, channelCollectionProvider);
    }
}
