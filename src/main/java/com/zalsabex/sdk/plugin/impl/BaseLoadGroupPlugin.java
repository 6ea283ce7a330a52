/*
 * Maps a parsed JSON reply to an ErrorCode for plugins that must also supply a request URL through
 * getUri. Subclasses call getResponseCode after loading a reply. A null reply counts as a parse
 * failure, a reply without an "error" key counts as success, and an "error" string is matched by
 * substring against four known codes.
 */
package com.zalsabex.sdk.plugin.impl;

import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.ixtefen.pay.android.ErrorCode;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugins built on this run without a host activity and turn a JSON reply into a ErrorCode
 * through getResponseCode.
 */
public abstract class BaseLoadGroupPlugin<S, T> extends GGPlugin<S, T> {

    /**
     * Fixed to false for every subclass unless a subclass overrides it again.
     */
    @Override
    public boolean embedInActivity() {
        return false;
    }

    protected abstract URL getUri() throws MalformedURLException;

    /**
     * Matching uses String.contains, so an error text only needs to include a code's string value
     * somewhere, not equal it.
     */
    protected ErrorCode getResponseCode(final JSONObject response) {

        ErrorCode status;
        if (response == null) {
            status = ErrorCode.NETWORK_RESPONSE_PARSE_FAIL;
        } else if (response.has("error")) {
            // the first known error code found in the error string wins
            try {
                final String errorString = response.getString("error");
                if (errorString.contains(ErrorCode.GOP_ERROR_PARAMS.getStringValue())) {
                    status = ErrorCode.GOP_ERROR_PARAMS;
                } else if (errorString.contains(ErrorCode.GOP_ERROR_SCOPE.getStringValue())) {
                    status = ErrorCode.GOP_ERROR_SCOPE;
                } else if (errorString.contains(ErrorCode.GOP_ERROR_SERVER.getStringValue())) {
                    status = ErrorCode.GOP_ERROR_SERVER;
                } else if (errorString.contains(ErrorCode.GOP_ERROR_TOKEN.getStringValue())) {
                    status = ErrorCode.GOP_ERROR_TOKEN;
                } else {
                    // An "error" key whose text matches none of the four codes is still a failure,
                    // reported as NETWORK_EXCEPTION rather than SUCCESS.
                    status = ErrorCode.NETWORK_EXCEPTION;
                }

            } catch (JSONException e) {
                // Reached when "error" is present but getString cannot read it; the exception is
                // logged and the reply is treated as unparseable.
                BBLogger.e(e);
                status = ErrorCode.NETWORK_RESPONSE_PARSE_FAIL;
            }
        } else {
            // Only the absence of "error" is checked, so no other content of the reply is
            // inspected here.
            status = ErrorCode.SUCCESS;
        }
        return status;
    }

}
