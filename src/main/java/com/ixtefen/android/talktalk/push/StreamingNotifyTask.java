/*
 * Callable that shows the on-air notification for a DJ's stream from the nickname, room id and
 * channel id, using the service's application context. AppGcmListenerService runs it on the UI
 * thread only after the notification settings allow it, and its result is always null.
 */
package com.ixtefen.android.talktalk.push;

import com.ixtefen.android.talktalk.util.NotificationHelper;

import java.util.concurrent.Callable;

class StreamingNotifyTask implements Callable<Object> {

    final AppGcmListenerService service;
    final String nickname;
    final String roomId;
    final String channelId;

    StreamingNotifyTask(AppGcmListenerService service, String nickname, String roomId, String channelId) {
        this.service = service;
        this.nickname = nickname;
        this.roomId = roomId;
        this.channelId = channelId;
    }

    @Override
    public Object call() {
        NotificationHelper.showOnAirNotification(service.getApplicationContext(), nickname, roomId, channelId);
        return null;
    }
}
