/*
 * Checks whether the milliseconds elapsed since startedAt, plus offset, fall inside the inclusive
 * range minMs to maxMs.
 */
package com.ixtefen.android.talktalk.plugin.data;

public class TimeWindowChecker {
    private long startedAt;
    private long minMs;
    private long maxMs;
    private long offset;

    public boolean isWithinTimeWindow() {
        final long n = System.currentTimeMillis() - this.startedAt + this.offset;
        return n >= this.minMs && n <= this.maxMs;
    }
}
