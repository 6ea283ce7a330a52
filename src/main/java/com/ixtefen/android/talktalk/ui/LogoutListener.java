/*
 * Any logout bus event calls onLogout on the home activity, reached through the registrar; the
 * payload is ignored.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class LogoutListener
    extends EventListener
{

    final EventRegistrar owner;

    LogoutListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        this.owner.owner.onLogout();
    }

}
