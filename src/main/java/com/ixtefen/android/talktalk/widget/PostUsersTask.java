/*
 * Replaces the update thread's user list with the incoming collection, dropping anyone flagged as
 * VIP or whose id is among the current VIP ids, then publishes the result. It runs on the update
 * thread's handler, which serialises it with PostVipsTask.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.Collection;

class PostUsersTask implements Runnable {
    final UserListView.UpdateThread updateThread;
    final Collection users;

    PostUsersTask(UserListView.UpdateThread updateThread, Collection userList) {
        this.updateThread = updateThread;
        this.users = userList;
    }

    @Override
    public void run() {
        updateThread.users.clear();
        for (Participant user : (Collection<Participant>) users) {
            if (!user.isVip && !updateThread.userIds.contains(user.userId)) {
                updateThread.users.add(user);
            }
        }
        updateThread.publish();
    }
}
