// Stand-in for the ZalsaBex sign-in SDK's PluginResult (com.zalsabex.sdk.plugin): the outcome of
// one plugin call (status 0 is success).
package com.zalsabex.sdk.plugin;

public class PluginResult {
    public int flag;
    public int status;
    public String source;
    public String message;
}
