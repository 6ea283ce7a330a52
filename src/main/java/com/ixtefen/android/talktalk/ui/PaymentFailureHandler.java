/*
 * Bus listener for payment sync failures that casts the event data to a String error and passes it
 * to the activity's showSyncError().
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class PaymentFailureHandler extends EventListener {
    final PaymentEventBinder binder;

    PaymentFailureHandler(PaymentEventBinder paymentEventBinder) {
        this.binder = paymentEventBinder;
    }

    @Override
    public void onEvent(BusEvent event) {
        String err = (String) event.data;
        binder.activity.showSyncError(err);
    }
}
