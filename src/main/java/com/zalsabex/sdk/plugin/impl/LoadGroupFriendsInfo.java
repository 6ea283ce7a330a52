/*
 * Looks up profile info for a list of friends with a GET request carrying the session auth token,
 * the friends joined into one comma-separated parameter, and the session provider's numeric
 * platform value. The reply is checked with the inherited getResponseCode, and the info list is
 * parsed into a GroupFriendsInfoRet only on SUCCESS. The result is published asynchronously from
 * the request callback under this plugin's id. If building or sending the request throws, the
 * catch publishes UNKNOWN_ERROR instead.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.data.DataModel;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.helper.StringUtils;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginUtil;
import com.ixtefen.network.HttpRequest;
import com.ixtefen.network.HttpResponse;
import com.ixtefen.network.RequestManager;
import com.ixtefen.pay.android.ErrorCode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class LoadGroupFriendsInfo extends BaseLoadGroupPlugin<List<String>, DataModel.GroupFriendsInfoRet>{
    
    @Override
    protected URL getUri() throws MalformedURLException {
        // A malformed URL throws MalformedURLException, which lands in executeAction's catch and
        // becomes an UNKNOWN_ERROR result.
        return new URL(SDKConstants.getLoadGroupFriendsInfoUrl());
    }
    
    @Override
    public String getId() {
        return "msdk.group.friend.info";
    }
    
    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.LOAD_GROUP_FRIEND_INFO;
    }
    
    @Override
    protected void executeAction(final Activity activity, List<String> data) {
        final HttpRequest.Builder builder = new HttpRequest.Builder();
        // Declared outside the try so both the callback and the catch path publish the same result
        // type.
        final DataModel.GroupFriendsInfoRet output = new DataModel.GroupFriendsInfoRet();
        try {
            builder.setMethod("GET");
            builder.setUrl(getUri());
            builder.addParam("access_token",
                    GGLoginSession.getCurrentSession().getTokenValue().getAuthToken());
            // The ids are joined in list order, e.g. ["a","b","c"] is sent as friends=a,b,c.
            builder.addParam("friends", StringUtils.join(data, ","));
            // The platform is sent as the session provider's numeric value converted to a string.
            builder.addParam("platform", String.valueOf(GGLoginSession.getCurrentSession().getSessionProvider().getValue()));
            
            RequestManager.getInstance().execute(builder.build(), new RequestManager.Callback() {

                @Override
                public void onCompleted(Exception error, HttpResponse response,
                        JSONObject responseData) {
                    
                    ErrorCode result = getResponseCode(responseData);
                    // The flag takes the derived code first, so failures report their own code
                    // with info left unset.
                    output.flag = result.getValue();                                                
                    if(result == ErrorCode.SUCCESS) {
                        output.info = PluginUtil.parseGroupUserInfoList(responseData);
                    }
                    // Publishing happens on both success and failure replies, so each completed
                    // request yields exactly one result.
                    GGPluginManager.getInstance().publishResult(output, activity, getId());                   
                }

            });
            
        } catch (Exception e) {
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
