// Stand-in for the ZalsaBex sign-in SDK's GGPluginManager (com.zalsabex.sdk.plugin): where the
// plugins publish their results. The offline SDK here starts no plugin, so no one waits for a
// result and a published one is only logged.
package com.zalsabex.sdk.plugin;

import android.app.Activity;

import com.zalsabex.sdk.helper.BBLogger;

public class GGPluginManager {
    private static final GGPluginManager instance = new GGPluginManager();

    public static GGPluginManager getInstance() {
        return instance;
    }

    public void publishResult(Object result, Activity activity, String pluginId) {
        BBLogger.d("plugin %s published a result no one waits for", pluginId);
    }
}
