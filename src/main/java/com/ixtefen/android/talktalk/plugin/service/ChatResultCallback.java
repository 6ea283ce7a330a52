/*
 * Takes the parsed chat result on the UI thread and posts it as a ParsedChatEvent when it is a
 * ChatMessage.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;

import bolts.Continuation;
import bolts.Task;

class ChatResultCallback implements Continuation {
    final ChannelService service;

    ChatResultCallback(ChannelService channelService) {
        this.service = channelService;
    }

    @Override
    public Object then(Task task) {
        return onResult(task);
    }

    /**
     * A faulted task is only logged. A null result and other BaseItem kinds are logged or skipped
     * without posting, and null is returned since the continuation's value is unused.
     */
    public Void onResult(Task<BaseItem> task) {
        if (task.isFaulted()) {
            Logger.exception(task.getError());
        } else if (task.getResult() != null) {
            Logger.info("message %s", task.getResult().toString());
            if (task.getResult() instanceof ChatMessage) {
                service.eventBus.postEvent(ChannelService.ParsedChatEvent.toEvent(
                        task.getResult()));
            }
        }
        return null;
    }
}
