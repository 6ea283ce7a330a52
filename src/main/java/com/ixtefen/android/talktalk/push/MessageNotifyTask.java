/*
 * Callable that shows a TalkTalk message notification with the given title and content, using the
 * service's application context. AppGcmListenerService runs it on the UI thread through bolts, and
 * its Void result is always null.
 */
package com.ixtefen.android.talktalk.push;

import com.ixtefen.android.talktalk.util.NotificationHelper;

import java.util.concurrent.Callable;

class MessageNotifyTask implements Callable<Void> {

    final AppGcmListenerService service;
    final String title;
    final String content;

    MessageNotifyTask(AppGcmListenerService service, String title, String content) {
        this.service = service;
        this.title = title;
        this.content = content;
    }

    @Override
    public Void call() {
        NotificationHelper.showAppNotification(service.getApplicationContext(), title, content);
        return null;
    }
}
