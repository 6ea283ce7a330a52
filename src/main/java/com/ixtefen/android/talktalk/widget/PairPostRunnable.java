/*
 * Runnable that reports the stored pair as a follow-status change to the owner's user-action
 * listener. It does so only when that listener and the owner's followStatus are both non-null.
 */
package com.ixtefen.android.talktalk.widget;

import android.util.Pair;

class PairPostRunnable implements Runnable {
    final MobileStreamLayout owner;
    final Pair pair;

    PairPostRunnable(MobileStreamLayout owner, Pair pair) {
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public void run() {
        if (owner.userActionListener != null && owner.followStatus != null) {
            owner.userActionListener.onFollowStatusChanged(pair);
        }
    }
}
