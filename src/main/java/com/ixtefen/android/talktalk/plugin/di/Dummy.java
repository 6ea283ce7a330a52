package com.ixtefen.android.talktalk.plugin.di;

import android.app.Application;

/**
 * Held by AppContext and injected into activities and tasks; nothing calls a member of it.
 */
public class Dummy {
    public Dummy(Application application) {
    }
}
