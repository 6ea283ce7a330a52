/*
 * Bus listener for successful payment syncs that casts the event data to a TopupReply and passes
 * it to the activity's showTopupResult(), which shows the new silver balance.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.protocol.TopupReply;

class PaymentSuccessHandler extends EventListener {
    final PaymentEventBinder binder;

    PaymentSuccessHandler(PaymentEventBinder paymentEventBinder) {
        this.binder = paymentEventBinder;
    }

    @Override
    public void onEvent(BusEvent event) {
        TopupReply reply = (TopupReply) event.data;
        binder.activity.showTopupResult(reply);
    }
}
