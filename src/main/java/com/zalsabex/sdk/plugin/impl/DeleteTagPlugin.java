/*
 * Deletes the tags in a TagsData for this device through BeePostApi.deleteTags on a background
 * thread. The outcome is then published as a PluginResult on the UI thread through
 * GGPluginManager. The device is identified by its hardware id. No activity is started, so
 * onActivityResult has nothing to handle and returns false.
 */
package com.zalsabex.sdk.plugin.impl;

import bolts.Continuation;
import bolts.Task;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.data.TagsData;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.android.beepost.service.BeePostApi;
import com.ixtefen.android.utils.device.DeviceInfo;
import com.ixtefen.pay.android.ErrorCode;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class DeleteTagPlugin extends GGPlugin<TagsData, PluginResult> {

    /**
     * Flag for a successful deletion; every failure path uses an ErrorCode code instead.
     */
    private static final int SUCCESS = 0;

    @Override
    public String getId() {
        return "beepost.delete.tags";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.BEEPOST_DELETE_TAGS_PLUGIN;
    }

    @Override
    public boolean embedInActivity() {
        return false;
    }

    @Override
    protected void executeAction(final Activity activity, final TagsData data) {
        // The blocking network call runs through Bolts callInBackground, and delivery is chained
        // with continueWith on UI_THREAD_EXECUTOR, so publishResult always runs on the main
        // thread.
        Task.callInBackground(new Callable<PluginResult>() {

            @Override
            public PluginResult call() throws Exception {
                PluginResult result = new PluginResult();
                result.source = getId();
                try {
                    // String.valueOf turns a null hardware id into the text "null" instead of
                    // throwing.
                    String hwid = String.valueOf(DeviceInfo.getHardwareId(activity));
                    boolean status = BeePostApi.deleteTags(activity.getApplicationContext(), data.mAppId,
                            data.mAppKey,
                            hwid, data.mTags);
                    // A false return is reported as NETWORK_EXCEPTION with no message, while the
                    // IOException path below also records the exception text.
                    result.flag = status ? SUCCESS : ErrorCode.NETWORK_EXCEPTION.getCode();
                } catch (IOException e) {
                    result.flag = ErrorCode.NETWORK_EXCEPTION.getCode();
                    result.message = e.getMessage();
                } catch (JSONException e) {
                    // JSON failures get the generic ERROR flag, so callers can tell them apart
                    // from network failures.
                    result.flag = ErrorCode.ERROR.getCode();
                    result.message = e.getMessage();
                }
                return result;
            }
        }).continueWith(new Continuation<PluginResult, Void>() {

            @Override
            public Void then(Task<PluginResult> task) throws Exception {
                PluginResult result = task.getResult();
                // Any exception other than the two caught above faults the task, and getResult
                // then yields null; this fallback still publishes an ERROR result.
                if (result == null) {
                    result = new PluginResult();
                    result.source = getId();
                    result.flag = ErrorCode.ERROR.getCode();
                }
                GGPluginManager.getInstance().publishResult(result, activity, getId());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, Intent data) {
        return false;
    }

}
