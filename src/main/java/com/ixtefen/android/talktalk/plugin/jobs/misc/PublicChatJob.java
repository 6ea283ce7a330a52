/*
 * Sends a public chat message without waiting for a reply. The constructor wraps the text once
 * into a PublicChat, and sendRequest sends it asynchronously under job type 16.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.talktalk.plugin.requests.Request;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.PublicChat;

import java.util.ArrayList;

import okio.ByteString;

public class PublicChatJob extends Request {
    private PublicChat chat;

    public PublicChatJob(String content) {
        this.chat = buildChat(content);
    }

    private PublicChat buildChat(String str) {
        // The same encoded content goes into the single "text" item and, through size(), into the
        // third field.
        ByteString content = ByteString.encodeUtf8(str);
        MultiFormatChatItem item = new MultiFormatChatItem("text", content);
        ArrayList<MultiFormatChatItem> itemList = new ArrayList<MultiFormatChatItem>();
        itemList.add(item);
        MultiFormatChatList format = new MultiFormatChatList(itemList);
        // The serialized multi-format list becomes the first field and the second field is null.
        // size() counts UTF-8 bytes, not characters, so "héllo" gives 6.
        return new PublicChat(ByteString.of(format.toByteArray()), null, content.size());
    }

    @Override
    public void sendRequest() {
        super.sendAsync(16, chat);
    }


}
