package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.ResourceIds;

import java.util.LinkedHashMap;

/**
 * Insertion order runs from 0 to 9. Each button ID must be distinct, or a later put overwrites the
 * earlier digit.
 */
final class NumberKeyMap extends LinkedHashMap<Integer, Integer> {
    NumberKeyMap() {
        put(ResourceIds.IdRes.ttNumberZero, 0);
        put(ResourceIds.IdRes.ttNumberOne, 1);
        put(ResourceIds.IdRes.ttNumberTwo, 2);
        put(ResourceIds.IdRes.ttNumberThree, 3);
        put(ResourceIds.IdRes.ttNumberFour, 4);
        put(ResourceIds.IdRes.ttNumberFive, 5);
        put(ResourceIds.IdRes.ttNumberSix, 6);
        put(ResourceIds.IdRes.ttNumberSeven, 7);
        put(ResourceIds.IdRes.ttNumberEight, 8);
        put(ResourceIds.IdRes.ttNumberNine, 9);
    }
}
