/*
 * Maps each listening activity or service to the EventBinder class that subscribes it to bus
 * events. Each overload takes one concrete screen type, so the compiler picks the binder from the
 * argument's declared type, and every call builds a fresh binder around the object given. The
 * class keeps no state and caches nothing, so calling twice for one screen yields two separate
 * binders.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.service.ChannelEventRegistrar;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.android.talktalk.ui.EventRegistrar;
import com.ixtefen.android.talktalk.ui.LaunchActivity;
import com.ixtefen.android.talktalk.ui.LoginActivity;
import com.ixtefen.android.talktalk.ui.LogoutEventRegistrar;
import com.ixtefen.android.talktalk.ui.HomeActivity;
import com.ixtefen.android.talktalk.ui.NetworkEventBinder;
import com.ixtefen.android.talktalk.ui.NetworkSearchSubscriber;
import com.ixtefen.android.talktalk.ui.NotificationActivity;
import com.ixtefen.android.talktalk.ui.NotificationBusRegistrar;
import com.ixtefen.android.talktalk.ui.PaymentEventBinder;
import com.ixtefen.android.talktalk.ui.RegisterEventRegistrar;
import com.ixtefen.android.talktalk.ui.SearchActivity;
import com.ixtefen.android.talktalk.ui.SettingsActivity;
import com.ixtefen.android.talktalk.ui.SignUpActivity;
import com.ixtefen.android.talktalk.ui.TopupActivity;
import com.ixtefen.android.talktalk.ui.UiRoomInfoSubscriber;
import com.ixtefen.android.tencent.activity.BroadcastActivity;
import com.ixtefen.android.tencent.activity.LiveShowEventRegistry;
import com.ixtefen.android.tencent.activity.StreamingEventBinder;
import com.ixtefen.android.tencent.activity.WatchLiveShowActivity;

/**
 * Creates the bus binder for each screen or service that listens to events.
 */
public final class EventBinders {

    /**
     * An argument whose declared type is a shared superclass of these screens matches no overload
     * and does not compile; callers must pass the concrete type.
     */
    public static EventBinder createBinder(SettingsActivity activity) {
        return new LogoutEventRegistrar(activity);
    }

    public static EventBinder createBinder(NotificationActivity activity) {
        return new NotificationBusRegistrar(activity);
    }

    public static EventBinder createBinder(SignUpActivity activity) {
        return new RegisterEventRegistrar(activity);
    }

    /**
     * Pairings do not follow names: the launch screen gets UiRoomInfoSubscriber and the login
     * screen gets NetworkEventBinder, so find a screen's binder here rather than by guessing from
     * its name.
     */
    public static EventBinder createBinder(LaunchActivity activity) {
        return new UiRoomInfoSubscriber(activity);
    }

    public static EventBinder createBinder(LoginActivity activity) {
        return new NetworkEventBinder(activity);
    }

    public static EventBinder createBinder(SearchActivity activity) {
        return new NetworkSearchSubscriber(activity);
    }

    public static EventBinder createBinder(final HomeActivity activity) {
        return new EventRegistrar(activity);
    }

    public static EventBinder createBinder(WatchLiveShowActivity watchLiveShowActivity) {
        return new LiveShowEventRegistry(watchLiveShowActivity);
    }

    public static EventBinder createBinder(BroadcastActivity broadcastActivity) {
        return new StreamingEventBinder(broadcastActivity);
    }

    public static EventBinder createBinder(TopupActivity topupActivity) {
        return new PaymentEventBinder(topupActivity);
    }

    /**
     * The only overload whose argument is a service rather than an activity; it follows the same
     * fresh-binder rule.
     */
    public static EventBinder createBinder(DjStreamingService djStreamingService) {
        return new ChannelEventRegistrar(djStreamingService);
    }

}
