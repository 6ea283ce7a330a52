package com.ixtefen.android.talktalk.plugin.data;

/**
 * The free flowers a viewer holds: how many, since when the next one is being earned, and how
 * long each takes.
 */
public class FlowerBalance {

    private final long startTime;
    private final int count;
    private final int intervalMillis;

    public FlowerBalance(long startTime, int count, int intervalMillis) {
        this.startTime = startTime;
        this.count = count;
        this.intervalMillis = intervalMillis;
    }

    public int getAmount() {
        return count;
    }

    public int getFlowerBalance() {
        return count;
    }

    /** Time (ms) the current flower started to be earned; the countdown runs from it. */
    public long getRemainingMillis() {
        return startTime;
    }

    /** Milliseconds needed to earn one flower. */
    public int getFlowerCount() {
        return intervalMillis;
    }
}
