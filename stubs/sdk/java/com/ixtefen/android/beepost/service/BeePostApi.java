// Stand-in for the BeePost push service API (com.ixtefen.android.beepost.service.BeePostApi): the
// push service is offline here, so a call fails with an IOException.
package com.ixtefen.android.beepost.service;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

public class BeePostApi {
    public static boolean deleteTags(Context context, String appId, String appKey, String hardwareId, List<String> tags)
            throws IOException, JSONException {
        throw new IOException("BeePost service is not reachable");
    }
}
