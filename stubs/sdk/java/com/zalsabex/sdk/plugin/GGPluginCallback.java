// Stand-in for the ZalsaBex sign-in SDK's GGPluginCallback (com.zalsabex.sdk.plugin).
package com.zalsabex.sdk.plugin;

public interface GGPluginCallback<T> {
    void onPluginResult(T result);
}
