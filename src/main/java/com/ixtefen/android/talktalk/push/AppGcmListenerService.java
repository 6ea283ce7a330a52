/*
 * Turns incoming GCM push bundles into local notifications, choosing by the "type" extra: "1"
 * announces a DJ going on air and "2" carries a titled text message. The injected user session
 * decides who may see each kind. The notification itself is built by StreamingNotifyTask or
 * MessageNotifyTask, both run on the UI thread through bolts.
 */
package com.ixtefen.android.talktalk.push;

import bolts.Task;

import android.os.Bundle;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.application.NotificationSettings;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * Handles GCM push messages for DJ streams going on air and for TalkTalk messages.
 */
public class AppGcmListenerService extends GcmListenerService {

    /**
     * Set from a Provider by AppGcmListenerServiceInjector; it may be null, and each branch treats
     * null like a guest.
     */
    MyProfile userSession;

    public AppGcmListenerService() {
        // Injection runs in the constructor, so userSession is already set when the first message
        // arrives.
        TalkTalkApplication.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String messageType = data.getString("type");
        Logger.debug("onMessageReceived " + messageType);

        if ("1".equals(messageType)) {
            if (userSession == null || userSession.isGuest()) {
                Logger.error("guest user ignore GCM message MESSAGE_TYPE_STREAMING_ON_AIR");
                return;
            }

            String nickName = data.getString("nickname");
            String roomId = data.getString("rid");
            String channelId = data.getString("cid");
            String djId = data.getString("uid");

            try {
                // A missing "uid" makes parseInt throw NumberFormatException just as a non-numeric
                // one does, so the push is logged and dropped.
                Integer intDjId = Integer.parseInt(djId);
                NotificationSettings notificationSettings = new NotificationSettings(getApplicationContext(), userSession.getUid());
                // All three checks must pass: notifications are on for this user, they are on for
                // this DJ id, and a channel id is present.
                if (notificationSettings.isEnabled() && notificationSettings.isEnabledFor(intDjId) &&
                        channelId != null) {
                    Logger.info(" ===== msg: %s room id %s channel id %s %s", nickName, roomId, channelId, messageType);
                    Task.call(new StreamingNotifyTask(this, nickName, roomId, channelId), Task.UI_THREAD_EXECUTOR);
                } else {
                    Logger.info("push notification disabled for DJ %d", intDjId);
                }
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
        } else if ("2".equals(messageType)) {
            String title = data.getString("title");
            String content = data.getString("content");
            String to = data.getString("recipient");

            // Without a recipient the ownership check is skipped, and the message is shown to
            // whoever is signed in, guests included.
            if (!TextUtils.isEmpty(to)) {
                try {
                    int targetUid = Integer.parseInt(to);
                    if (userSession == null || userSession.isGuest() || userSession.getUid() != targetUid) {
                        // don't show the message if it's not send to this user.
                        Logger.error("gcm message MESSAGE_TYPE_TALKTALK_MESSAGE not intended for this user. %s, %s, %s", title, content, to);
                        return;
                    }
                } catch (NumberFormatException e) {
                    Logger.error(e);
                }
            }

            Task.call(new MessageNotifyTask(this, title, content), Task.UI_THREAD_EXECUTOR);
        }
    }
}
