/*
 * Queued gift banner entry holding the gift, its count, image and level, and the silver value of
 * the whole batch. Items order by level, lowest first, and within a level by enqueue time,
 * earliest first.
 */
package com.ixtefen.android.talktalk.plugin.data;

@SuppressWarnings("WeakerAccess")
public class GiftQueueItem implements Comparable {
    private String id;
    private Gift gift;
    private int giftId;
    private int count;
    private String title;
    private String imageUrl;
    private int totalValue;
    private GiftLevel level;

    private long enqueuedAt;

    public enum GiftLevel {
        LEVEL0,
        LEVEL1,
        LEVEL2,
        LEVEL3,
        LEVEL4
    }

    /**
     * Casts without checking, so comparing with any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareWith((GiftQueueItem) another);
    }

    public String getTitle() {
        return title;
    }

    /** The sender's avatar URL, shown on the banner. */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public Gift getGift() {
        return gift;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public GiftLevel getLevel() {
        return level;
    }

    public void setLevel(GiftLevel level) {
        this.level = level;
    }

    public GiftQueueItem(String id, String imageUrl, int count, Gift gift, GiftLevel level) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.count = count;
        this.giftId = gift.giftId;
        this.gift = gift;
        this.level = level;
        this.enqueuedAt = System.currentTimeMillis();
        // For example silverCost 500 times count 3 gives 1500.
        this.totalValue = this.gift.silverCost * this.count;
    }

    /**
     * Enum declaration order decides across levels; equal levels fall back to the millisecond
     * difference of enqueue times narrowed to int.
     */
    public int compareWith(GiftQueueItem another) {
        int comparison = this.level != another.level ?
                this.level.compareTo(another.level) :
        (int) (this.enqueuedAt - another.enqueuedAt);
        return comparison;
    }
}
