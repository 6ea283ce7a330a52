/*
 * Returns the shared EventHub singleton through an instance method rather than a static one.
 */
package com.ixtefen.android.talktalk.util;

import com.ixtefen.events.bus.EventHub;

public class CommonUtils {

    public EventHub getSdkInstance() {
        return EventHub.getInstance();
    }
}
