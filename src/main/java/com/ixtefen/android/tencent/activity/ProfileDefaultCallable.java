/*
 * Loads the stored auto-share settings for the current plugin uid, or builds default settings when
 * none are saved.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;

import java.util.concurrent.Callable;

class ProfileDefaultCallable implements Callable<AutoShareInfo> {

    final BroadcastActivity activity;

    ProfileDefaultCallable(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public AutoShareInfo call() throws Exception {
        AutoShareInfo loadedInfo = activity.userSession.getFacebookShare(activity.pluginData.getUid());
        // With no saved entry, the default is built from the uid, whether the session is a
        // third-party login, and timestamp 0.
        if (loadedInfo == null) {
            return new AutoShareInfo(
                    activity.pluginData.getUid(),
                    activity.pluginSession.isThirdPartyLogin(),
                    0L);
        } else {
            // A saved entry is copied field by field into a new object instead of being returned
            // as it is.
            return new AutoShareInfo(
                    loadedInfo.singerId,
                    loadedInfo.autoShare,
                    loadedInfo.timestamp);
        }
    }
}
