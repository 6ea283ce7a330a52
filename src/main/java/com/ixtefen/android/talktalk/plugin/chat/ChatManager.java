package com.ixtefen.android.talktalk.plugin.chat;

import java.util.HashSet;
import java.util.Set;

/**
 * The tokens held by running tasks: while one task holds a token, another task with the same
 * token does not run its work.
 */
public class ChatManager {
    private final Set<String> held = new HashSet<>();

    /**
     * @return true if the token was free and is now held by the caller
     */
    public synchronized boolean tryLock(String token) {
        return held.add(token);
    }

    public synchronized void unlock(String token) {
        held.remove(token);
    }
}
