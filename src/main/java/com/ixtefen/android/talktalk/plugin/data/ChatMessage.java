/*
 * Chat line item holding the message text, its emoticons as integer pairs and a VIP flag, on top
 * of a BaseItem carrying the sender's user name.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.util.Pair;

import java.util.List;

public class ChatMessage extends BaseItem {

    private final String message;
    private final List<Pair<Integer, Integer>> emoticons;
    private boolean isVip;

    public ChatMessage(int payloadHash, String user, String displayName, String msg, List<Pair<Integer, Integer>> emoticons, boolean isVip) {
        // Hands the base item an empty second name and false, the same slots GiftMessage fills
        // with the receiver's name and false.
        super(payloadHash, user, "", false);
        this.message = msg;
        this.emoticons = emoticons;
        this.isVip = isVip;
    }

    public String getMessage() {
        return message;
    }

    public List<Pair<Integer, Integer>> getEmoticons() {
        return emoticons;
    }

    @Override
    public boolean isVip() {
        return isVip;
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "mMsg='" + message + '\'' +
                ", mIsVIP=" + isVip +
                ", mEmoticons=" + emoticons +
                '}';
    }
}
