/*
 * Runnable that refreshes the owner's flower state, logs the delay until the next flower, and
 * reposts the owner's flower runnable on its handler while the flower count is below three.
 */
package com.ixtefen.android.talktalk.widget;

import com.logging.core.Logger;

class FlowerRefreshRunnable implements Runnable {
    final MobileStreamLayout owner;

    FlowerRefreshRunnable(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateFlowerState();
        Logger.debug("refresh flower %d", owner.getTimeNextFlower());
        if (owner.getNumFlowers() < 3) {
            owner.handler.postDelayed(owner.flowerRunnable, owner.getTimeNextFlower());
        }
    }
}
