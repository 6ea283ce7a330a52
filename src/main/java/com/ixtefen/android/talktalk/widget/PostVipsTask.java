/*
 * Stores a new VIP list on the update thread and rebuilds the VIP id set from each entry's
 * getIndex(). It then filters the held user list so nobody in the VIP set also appears as a
 * regular user, and publishes.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;

import java.util.LinkedList;
import java.util.List;

class PostVipsTask implements Runnable {
    final UserListView.UpdateThread updateThread;
    final List vips;

    PostVipsTask(UserListView.UpdateThread updateThread, List vips) {
        this.updateThread = updateThread;
        this.vips = vips;
    }

    @Override
    public void run() {
        // store the VIPs and their ids
        updateThread.vipUsers.clear();
        updateThread.vipUsers.addAll(vips);
        updateThread.userIds.clear();
        for (VipRankEntry vip : (List<VipRankEntry>) vips) {
            updateThread.userIds.add(vip.getIndex());
        }

        // remove VIPs from old user list
        boolean changed = false;
        // Filters into a new list and swaps it in only when something was removed; the publish
        // below happens either way.
        List replace = new LinkedList();
        for (Participant user : updateThread.users) {
            if (!user.isVip && !updateThread.userIds.contains(user.userId)) {
                replace.add(user);
            } else {
                changed = true;
            }
        }

        if (changed) {
            updateThread.users.clear();
            updateThread.users.addAll(replace);
        }
        updateThread.publish();
    }
}
