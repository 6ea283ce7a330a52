/*
 * Subscribes the sign-up screen to two network-bus events, each with its own handler:
 * PrecheckEvent goes to onPrecheckResult and RegisterEvent to onRegisterResult. bind and unbind
 * mirror each other, so calls should come in pairs.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;

public final class RegisterEventRegistrar implements EventBinder {
    final SignUpActivity owner;

    public RegisterEventRegistrar(SignUpActivity owner) {
        this.owner = owner;
    }

    /**
     * Each handler is created once per registrar, so unbind removes exactly the instances that
     * bind added.
     */
    private final EventListener precheckHandler = new PrecheckEventHandler(this);

    private final EventListener registerHandler = new RegisterEventHandler(this);

    @Override
    public void bind() {
        EventBus.register("PrecheckEvent", precheckHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("RegisterEvent", registerHandler, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("PrecheckEvent", precheckHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("RegisterEvent", registerHandler, EventBus.BusType.NETWORK_BUS);
    }
}
