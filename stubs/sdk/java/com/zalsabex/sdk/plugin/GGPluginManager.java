// Stand-in for the ZalsaBex sign-in SDK's GGPluginManager (com.zalsabex.sdk.plugin): runs a plugin
// for a caller and hands the result the plugin publishes to the caller's callback. A plugin that
// works in a screen of its own gets that screen's result back through handleActivityResult.
package com.zalsabex.sdk.plugin;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.helper.BBLogger;

import java.util.HashMap;
import java.util.Map;

public class GGPluginManager {
    private static final GGPluginManager instance = new GGPluginManager();

    private final Map<String, GGPluginCallback<?>> waiting = new HashMap<>();
    private final Map<Integer, GGPlugin<?, ?>> inScreens = new HashMap<>();

    public static GGPluginManager getInstance() {
        return instance;
    }

    /** Runs the plugin on the activity; what it publishes goes to callback. */
    public <S, T> void executePlugin(Activity activity, GGPlugin<S, T> plugin, S input, GGPluginCallback<T> callback) {
        waiting.put(plugin.getId(), callback);
        if (plugin.embedInActivity()) {
            inScreens.put(plugin.getRequestCode(), plugin);
        }
        plugin.executeAction(activity, input);
    }

    /** The result of a screen a plugin started, for that plugin. */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        GGPlugin<?, ?> plugin = inScreens.remove(requestCode);
        if (plugin != null) {
            plugin.onActivityResult(activity, resultCode, data);
        }
    }

    @SuppressWarnings("unchecked")
    public void publishResult(Object result, Activity activity, String pluginId) {
        GGPluginCallback<Object> callback = (GGPluginCallback<Object>) waiting.remove(pluginId);
        if (callback == null) {
            BBLogger.d("plugin %s published a result no one waits for", pluginId);
        } else {
            callback.onPluginResult(result);
        }
    }
}
