package com.zalsabex.sdk.plugin.impl;

import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.ixtefen.pay.android.ResultCode;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugins built on this run without a host activity and turn a JSON reply into a ResultCode
 * through getResponseCode.
 */
public abstract class BaseLoadGroupPlugin<S, T> extends GGPlugin<S, T> {

    @Override
    public boolean embedInActivity() {
        return false;
    }

    protected abstract URL getUri() throws MalformedURLException;

    protected ResultCode getResponseCode(final JSONObject response) {

        ResultCode status;
        // A missing reply counts as a parse failure, not as a network error.
        if (response == null) {
            status = ResultCode.NETWORK_RESPONSE_PARSE_FAIL;
        } else if (response.has("error")) {
            // the first known error code found in the error string wins
            try {
                final String errorString = response.getString("error");
                if (errorString.contains(ResultCode.GOP_ERROR_PARAMS.getStringValue())) {
                    status = ResultCode.GOP_ERROR_PARAMS;
                } else if (errorString.contains(ResultCode.GOP_ERROR_SCOPE.getStringValue())) {
                    status = ResultCode.GOP_ERROR_SCOPE;
                } else if (errorString.contains(ResultCode.GOP_ERROR_SERVER.getStringValue())) {
                    status = ResultCode.GOP_ERROR_SERVER;
                } else if (errorString.contains(ResultCode.GOP_ERROR_TOKEN.getStringValue())) {
                    status = ResultCode.GOP_ERROR_TOKEN;
                } else {
                    // An error text that matches none of the known codes is reported as
                    // NETWORK_EXCEPTION.
                    status = ResultCode.NETWORK_EXCEPTION;
                }

            } catch (JSONException e) {
                BBLogger.e(e);
                status = ResultCode.NETWORK_RESPONSE_PARSE_FAIL;
            }
        } else {
            // Any reply without an "error" key counts as success, whatever else it holds.
            status = ResultCode.SUCCESS;
        }
        return status;
    }

}
