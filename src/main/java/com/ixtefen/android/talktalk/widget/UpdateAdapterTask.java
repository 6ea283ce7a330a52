/*
 * Copies the snapshot lists from UpdateThread.publish into the adapter and refreshes the whole
 * list. publish schedules it on the UI thread executor, so the adapter lists change on that
 * thread.
 */
package com.ixtefen.android.talktalk.widget;

import java.util.LinkedList;
import java.util.concurrent.Callable;

class UpdateAdapterTask implements Callable {
    final UserListView.UpdateThread updateThread;
    final LinkedList users, vipUsers;

    UpdateAdapterTask(UserListView.UpdateThread updateThread, LinkedList usersCopy, LinkedList vipCopy) {
        this.updateThread = updateThread;
        this.users = usersCopy;
        this.vipUsers = vipCopy;
    }

    @Override
    public Object call() {
        return updateAdapter();
    }

    public Void updateAdapter() {
        // Does nothing when no adapter is set; null is the only possible Void result.
        if (updateThread.owner.adapter != null) {
            updateThread.owner.adapter.userList.clear();
            updateThread.owner.adapter.userList.addAll(users);
            updateThread.owner.adapter.vipList.clear();
            updateThread.owner.adapter.vipList.addAll(vipUsers);
            updateThread.owner.adapter.notifyDataSetChanged();
        }
        return null;
    }
}
