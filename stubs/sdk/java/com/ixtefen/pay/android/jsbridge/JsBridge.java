// Stand-in for the ixtefen payment SDK's JsBridge (com.ixtefen.pay.android.jsbridge): carries
// calls from the payment page to its listener and its answers back. The page cannot load here
// (no payment service is reachable), so no call comes and an answer is only logged.
package com.ixtefen.pay.android.jsbridge;

import android.util.Log;

import org.json.JSONObject;

public class JsBridge {
    final JsBridgeListener listener;

    public interface JsBridgeListener {
        boolean isSupportedMethod(String method);

        boolean handleBridgeCall(JsBridge bridge, String method, JSONObject args, String callbackId);
    }

    public JsBridge(JsBridgeListener listener) {
        this.listener = listener;
    }

    public void respond(String callbackId, JsResponse response) {
        Log.d("JsBridge", callbackId + " <- " + response.body);
    }
}
