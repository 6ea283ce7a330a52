/*
 * Carries a chat message and its sender's name and alias to a background thread, where
 * buildChatMessage decodes it. Its IOException faults the task, and ChatResultCallback logs that
 * error.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;

import java.io.IOException;
import java.util.concurrent.Callable;

class ParseChatTask implements Callable {
    final ChannelService service;
    final String senderName;
    final String senderAlias;
    final RecvPublicChat chat;

    ParseChatTask(ChannelService channelService, String senderName, String senderAlias,
                  RecvPublicChat chat) {
        this.service = channelService;
        this.senderName = senderName;
        this.senderAlias = senderAlias;
        this.chat = chat;
    }

    @Override
    public Object call() throws IOException {
        return parseChat();
    }

    public BaseItem parseChat() throws IOException {
        return service.buildChatMessage(senderName, senderAlias, chat);
    }
}
