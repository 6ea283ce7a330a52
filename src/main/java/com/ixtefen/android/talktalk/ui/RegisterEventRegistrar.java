package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.EventBinder;
import com.ixtefen.android.event.bus.EventDispatcher;
import com.ixtefen.android.event.bus.EventHandler;

/**
 * Routes PrecheckEvent and RegisterEvent from the network bus to the sign-up activity.
 */
public final class RegisterEventRegistrar implements EventBinder {
    final SignUpActivity owner;

    public RegisterEventRegistrar(SignUpActivity owner) {
        this.owner = owner;
    }

    /**
     * Field initializers run before the constructor body, so owner is still null here. The
     * handlers read it only when an event arrives. Keeping them as fields lets unbind remove the
     * same instances.
     */
    private final EventHandler precheckHandler = new PrecheckEventHandler(this);

    private final EventHandler registerHandler = new RegisterEventHandler(this);

    @Override
    public void bind() {
        EventDispatcher.register("PrecheckEvent", precheckHandler, EventDispatcher.BusType.NETWORK_BUS);
        EventDispatcher.register("RegisterEvent", registerHandler, EventDispatcher.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventDispatcher.unregister("PrecheckEvent", precheckHandler, EventDispatcher.BusType.NETWORK_BUS);
        EventDispatcher.unregister("RegisterEvent", registerHandler, EventDispatcher.BusType.NETWORK_BUS);
    }
}
