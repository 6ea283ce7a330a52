// Stand-in for the ixtefen payment SDK's JsBridge (com.ixtefen.pay.android.jsbridge): carries
// calls from the payment page to a listener and its answers back. No payment page is shown here,
// so an answer is only logged.
package com.ixtefen.pay.android.jsbridge;

import android.util.Log;

import org.json.JSONObject;

public class JsBridge {

    public interface JsBridgeListener {
        boolean isSupportedMethod(String method);

        boolean handleBridgeCall(JsBridge bridge, String method, JSONObject args, String callbackId);
    }

    public void respond(String callbackId, JsResponse response) {
        Log.d("JsBridge", callbackId + " <- " + response.body);
    }
}
