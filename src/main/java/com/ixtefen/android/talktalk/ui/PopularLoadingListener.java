/*
 * Any popular-loading bus event makes the home activity show its loading state; the payload is not
 * read.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class PopularLoadingListener
    extends EventListener
{

    final EventRegistrar owner;

    PopularLoadingListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        this.owner.owner.showLoadingState();
    }

}
