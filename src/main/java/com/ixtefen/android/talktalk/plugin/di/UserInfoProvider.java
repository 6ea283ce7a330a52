package com.ixtefen.android.talktalk.plugin.di;

import java.util.HashSet;
import java.util.Set;

/**
 * The users the channel servers have blocked from talking, per channel.
 */
public class UserInfoProvider {
    private final Set<String> blocked = new HashSet<>();

    public synchronized boolean canUserChat(int channelId, int userId) {
        return !blocked.contains(key(channelId, userId));
    }

    public synchronized void blockUser(int channelId, Integer userId) {
        blocked.add(key(channelId, userId));
    }

    public synchronized void unblockUser(int channelId, Integer userId) {
        blocked.remove(key(channelId, userId));
    }

    private static String key(int channelId, int userId) {
        return channelId + ":" + userId;
    }
}
