package com.ixtefen.android.talktalk.plugin.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The users the room control has blocked from chat, per channel. The channel service records
 * block and unblock commands here, and the rooms ask it whether a user may chat. Kept in the
 * preferences so a block holds when the room is entered again.
 */
public class Dummy {

    private static final String PREFS_NAME = "blocked_users";

    private final SharedPreferences prefs;

    public Dummy(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A user may chat in a channel unless blocked there. */
    public synchronized boolean canUserChat(int channelId, int userId) {
        return !blocked(channelId).contains(String.valueOf(userId));
    }

    public synchronized void blockUser(int channelId, Integer userId) {
        Set<String> users = new HashSet<String>(blocked(channelId));
        users.add(String.valueOf(userId));
        prefs.edit().putStringSet(key(channelId), users).apply();
    }

    public synchronized void unblockUser(int channelId, Integer userId) {
        Set<String> users = new HashSet<String>(blocked(channelId));
        users.remove(String.valueOf(userId));
        prefs.edit().putStringSet(key(channelId), users).apply();
    }

    private Set<String> blocked(int channelId) {
        return prefs.getStringSet(key(channelId), new HashSet<String>());
    }

    private static String key(int channelId) {
        return "channel_" + channelId;
    }
}
