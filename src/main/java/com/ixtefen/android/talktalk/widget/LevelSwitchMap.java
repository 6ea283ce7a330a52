/*
 * Holds a lookup table that maps each GiftLevel ordinal to a case number, LEVEL0 to 1 through
 * LEVEL4 to 5, so code can branch on a level by index. The table is sized to the enum's value
 * count, and any other slot stays 0. Each assignment ignores NoSuchFieldError, so a level constant
 * missing at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

class LevelSwitchMap {
    static final int[] $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level = new int[GiftQueueItem.GiftLevel.values().length];

    static {
        try {
            $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level[GiftQueueItem.GiftLevel.LEVEL0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level[GiftQueueItem.GiftLevel.LEVEL1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level[GiftQueueItem.GiftLevel.LEVEL2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level[GiftQueueItem.GiftLevel.LEVEL3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$garena$android$talktalk$plugin$data$GiftQueueItem$Level[GiftQueueItem.GiftLevel.LEVEL4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
