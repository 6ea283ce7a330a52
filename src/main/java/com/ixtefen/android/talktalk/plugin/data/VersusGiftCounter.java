/*
 * Tallies gift quantities for the two sides of a versus match by comparing each gift id with the
 * first two Sets entries and highlighting the gifts it counts; isActive reports whether the match
 * timer is still running.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.StartVS;

public class VersusGiftCounter {
    private StartVS versus;
    private int setOneGifts;
    private int setTwoGifts;
    private long startTime;

    public void onGift(final GiftMessage giftMessage) {
        if (this.versus != null) {
            if (giftMessage.getGiftId() == this.versus.Sets.get(0).GiftId) {
                this.setOneGifts += giftMessage.getQuantity();
                giftMessage.setHighlighted(true);
            } else if (giftMessage.getGiftId() == this.versus.Sets.get(1).GiftId) {
                this.setTwoGifts += giftMessage.getQuantity();
                giftMessage.setHighlighted(true);
            }
        }
    }

    public boolean isActive() {
        // Timer is in seconds and elapsed time in milliseconds. Inactive while versus is not set.
        return this.versus != null && System.currentTimeMillis() - this.startTime <= this.versus.Timer * 1000;
    }
}
