/*
 * Runnable carrying one connectivity value; when run it reads the notifier's current listener and
 * reports that value to it.
 */
package com.ixtefen.android.talktalk.plugin.dispatch;

class StateNotifyTask implements Runnable {
    final ConnectionStateNotifier owner;
    final boolean connected;

    StateNotifyTask(ConnectionStateNotifier owner, boolean connected) {
        this.owner = owner;
        this.connected = connected;
    }

    @Override
    public void run() {
        owner.listener.onNetworkChange(connected);
    }
}
