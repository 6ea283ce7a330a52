// Stand-in for the ixtefen payment SDK's JsResponse (com.ixtefen.pay.android.jsbridge): the answer
// to one call from the payment page.
package com.ixtefen.pay.android.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResponse {
    final JSONObject body = new JSONObject();

    public JsResponse(int code) {
        put("code", String.valueOf(code));
    }

    public void put(String key, String value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
