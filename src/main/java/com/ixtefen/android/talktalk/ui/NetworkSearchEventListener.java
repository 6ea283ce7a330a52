/*
 * Receives network search response events for a NetworkSearchSubscriber and hands the event data,
 * as a Pair of query and results, to its activity's onResultsLoaded.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.util.Pair;
import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class NetworkSearchEventListener extends EventListener {
    final NetworkSearchSubscriber subscriber;
    NetworkSearchEventListener(NetworkSearchSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onEvent(BusEvent bubble) {
        // A payload that is not a Pair throws ClassCastException here.
        Pair results = (Pair) bubble.data;
        subscriber.activity.onResultsLoaded(results);
    }
}
