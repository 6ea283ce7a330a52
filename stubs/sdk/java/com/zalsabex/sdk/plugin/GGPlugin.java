// Stand-in for the ZalsaBex sign-in SDK's GGPlugin (com.zalsabex.sdk.plugin.GGPlugin): one SDK
// feature taking an input S and publishing a result T through GGPluginManager.
package com.zalsabex.sdk.plugin;

import android.app.Activity;
import android.content.Intent;

public abstract class GGPlugin<S, T> {

    public abstract String getId();

    public abstract Integer getRequestCode();

    /** Whether the plugin needs a host activity of its own. */
    public boolean embedInActivity() {
        return true;
    }

    protected abstract void executeAction(Activity activity, S input);

    public abstract boolean onActivityResult(Activity activity, int resultCode, Intent data);
}
