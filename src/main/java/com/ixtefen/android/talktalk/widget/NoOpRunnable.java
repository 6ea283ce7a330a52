package com.ixtefen.android.talktalk.widget;

/**
 * Does nothing when run and keeps only a reference to its owner.
 */
class NoOpRunnable implements Runnable {

    final MobileStreamLayout owner;

    NoOpRunnable(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
