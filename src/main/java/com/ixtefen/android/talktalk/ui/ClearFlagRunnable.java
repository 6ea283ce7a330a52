package com.ixtefen.android.talktalk.ui;

class ClearFlagRunnable
    implements Runnable
{

    final HomeActivity host;

    ClearFlagRunnable(HomeActivity host) {
        this.host = host;
    }

    /**
     * Only sets backPressedOnce to false. When it runs depends on who schedules it.
     */
    @Override
    public void run() {
        this.host.backPressedOnce = false;
    }

}
