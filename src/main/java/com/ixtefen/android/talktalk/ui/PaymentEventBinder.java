/*
 * Connects a TopupActivity to payment sync events on the network bus. bind() registers one
 * listener for the success event and one for the failure event, and unbind() removes the same
 * instances. Both handlers reach the activity through this binder's activity field.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;

public final class PaymentEventBinder implements EventBinder {
    final TopupActivity activity;
    /**
     * Each handler is created once per binder, so unbind() passes exactly the objects that bind()
     * registered.
     */
    private final EventListener successHandler = new PaymentSuccessHandler(this);
    private final EventListener failureHandler = new PaymentFailureHandler(this);

    public PaymentEventBinder(TopupActivity topupActivity) {
        this.activity = topupActivity;
    }

    @Override
    public void bind() {
        EventBus.register("PaymentSuccessEvent", successHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("PaymentFailureEvent", failureHandler, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("PaymentSuccessEvent", successHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("PaymentFailureEvent", failureHandler, EventBus.BusType.NETWORK_BUS);
    }

}
