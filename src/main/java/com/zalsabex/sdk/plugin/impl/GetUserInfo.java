/*
 * Fetches the signed-in user's profile with a GET request that carries the current session's auth
 * token, and turns the JSON reply into a UserInfoRet. The work is asynchronous: executeAction
 * hands the request to RequestManager and returns, and the callback later builds the result and
 * publishes it through GGPluginManager under this plugin's id. Transport errors, error replies and
 * JSON parse failures all publish a NETWORK_EXCEPTION flag instead of user data. The plugin is not
 * embedded in an activity and handles no activity results.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.data.DataModel;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.ixtefen.network.HttpRequest;
import com.ixtefen.network.HttpResponse;
import com.ixtefen.network.RequestManager;
import com.ixtefen.pay.android.ErrorCode;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfo extends GGPlugin<Void, DataModel.UserInfoRet> {

    @Override
    public String getId() {
        // This id is passed to publishResult with every result, tying each published UserInfoRet
        // to this plugin.
        return "msdk.user.info.get";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.GET_USER_INFO;
    }

    @Override
    public boolean embedInActivity() {
        return false;
    }

    @Override
    protected void executeAction(final Activity activity, Void data) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        try {
            // The token is read while the request is built, so a current session holding a token
            // must exist before this plugin runs.
            builder.setMethod("GET").setUrl(new URL(SDKConstants.getUserInfoUrl()))
                    .addParam("access_token",
                            GGLoginSession.getCurrentSession().getTokenValue().getAuthToken());
            
            RequestManager.getInstance().execute(builder.build(), new RequestManager.Callback() {

                @Override
                public void onCompleted(Exception e, HttpResponse response, JSONObject data) {
                    // Defaults are set before any branch, so even error results carry the
                    // session's platform rather than an empty value.
                    DataModel.UserInfoRet obj = new DataModel.UserInfoRet();
                    obj.flag = ErrorCode.UNKNOWN_ERROR.getValue();
                    obj.platform = GGLoginSession.getCurrentSession().getPlatform();
                    BBLogger.i("UserInfoPlugin: Received response from server %s", data != null ? data.toString() : "");
                    // A thrown exception, a null reply or a reply with an "error" key all map to
                    // the same NETWORK_EXCEPTION flag.
                    if (e != null || responseHasError(data)) {
                        // handle error
                        obj.flag = ErrorCode.NETWORK_EXCEPTION.getValue();
                    } else {
                        try {
                            // Success is set first; if the required "platform" key is missing or
                            // not a number, the catch replaces the flag and userInfo is never
                            // created.
                            obj.flag = ErrorCode.SUCCESS.getValue();
                            obj.platform = data.getInt("platform");
                            obj.userInfo = new DataModel.UserInfo();
                            // Optional fields fall back to "" or 0, e.g. a reply of
                            // {"platform":1,"nickname":"a"} gives nickName "a", iconURL "", gender
                            // 0 and openID "".
                            obj.userInfo.iconURL = data.has("icon") ? data.getString("icon") : "";
                            obj.userInfo.gender = data.has("gender") ? data.getInt("gender") : 0;
                            obj.userInfo.nickName = data.has("nickname") ? data
                                    .getString("nickname") : "";
                            obj.userInfo.openID = data.has("open_id") ? data.getString("open_id")
                                    : "";
                        } catch (JSONException e1) {
                            BBLogger.e(e1);
                            obj.flag = ErrorCode.NETWORK_EXCEPTION.getValue();
                        }
                    }
                    
                    GGPluginManager.getInstance().publishResult(obj, activity, getId());
                }

            });
        } catch (MalformedURLException e) {
            BBLogger.e(e);
        }

    }

    /**
     * A null reply counts as an error, which lets the success branch call methods on data without
     * its own null check.
     */
    final boolean responseHasError(JSONObject response) {
        return response == null || response.has("error");
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, Intent data) {
        return false;
    }

}
