/*
 * Loads the user's in-app friend groups with a GET request to the in-app friend-group URL carrying
 * the session auth token, and publishes a FriendGroupsRet under this plugin's id. The status of
 * the reply comes from the inherited getResponseCode, and groups are parsed only when it reports
 * SUCCESS. The request runs asynchronously, with the callback publishing the result. If building
 * or handing off the request throws, the catch block publishes UNKNOWN_ERROR immediately.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.data.DataModel;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginUtil;
import com.ixtefen.network.HttpRequest;
import com.ixtefen.network.HttpResponse;
import com.ixtefen.network.RequestManager;
import com.ixtefen.pay.android.ErrorCode;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class LoadInAppFriendGroupList extends BaseLoadGroupPlugin<Void, DataModel.FriendGroupsRet>{

    @Override
    protected URL getUri() throws MalformedURLException {
        // A malformed URL throws here and is turned into an UNKNOWN_ERROR result by
        // executeAction's catch.
        return new URL(SDKConstants.getLoadInAppFriendGroupUrl());
    }
    
    @Override
    public String getId() {
        return "msdk.load.inapp.friendgroups.list";
    }
    
    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.LOAD_INAPP_FRIEND_GROUPS_LIST;
    }
    
    @Override
    protected void executeAction(final Activity activity, Void data) {
        final HttpRequest.Builder builder = new HttpRequest.Builder();
        // Created outside the try so the catch block can still publish a result when the request
        // never starts.
        final DataModel.FriendGroupsRet output = new DataModel.FriendGroupsRet();
        try {
            builder.setMethod("GET");
            builder.setUrl(getUri());
            builder.addParam("access_token",
                    GGLoginSession.getCurrentSession().getTokenValue().getAuthToken());
            
            RequestManager.getInstance().execute(builder.build(), new RequestManager.Callback() {

                @Override
                public void onCompleted(Exception error, HttpResponse response,
                        JSONObject responseData) {
                    
                    ErrorCode result = getResponseCode(responseData);
                    // The flag takes the derived code, so a non-success reply publishes that code
                    // with groups left unset.
                    output.flag = result.getValue();
                    if(result == ErrorCode.SUCCESS) {
                        output.flag = ErrorCode.SUCCESS.getValue();
                        // Parsing runs only after the reply has been judged successful.
                        output.groups = PluginUtil.parseFriendGroups(responseData);
                    }
                    GGPluginManager.getInstance().publishResult(output, activity, getId());
                }

            });
            
        } catch (Exception e) {
            // The catch covers any exception from building the request, reading the session token
            // or handing it to RequestManager.
            BBLogger.e(e);
            output.flag = ErrorCode.UNKNOWN_ERROR.getValue();
            GGPluginManager.getInstance().publishResult(output, activity, getId());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, Intent data) {
        return false;
    }

    
}
