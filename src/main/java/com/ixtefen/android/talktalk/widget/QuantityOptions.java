/*
 * Fixed quantity choices mapped to their label string resources. Being a LinkedHashMap, it keeps
 * insertion order, so the popup lists its rows from 999 down to 1.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.R;

import java.util.LinkedHashMap;

final class QuantityOptions extends LinkedHashMap<Integer, Integer> {

    QuantityOptions() {
        put(999, R.string.tt_quantity_999);
        put(520, R.string.tt_quantity_520);
        put(99,R.string.tt_quantity_99);
        put(66,R.string.tt_quantity_66);
        put(30,R.string.tt_quantity_30);
        put(10,R.string.tt_quantity_10);
        put(3,R.string.tt_quantity_3);
        put(1,R.string.tt_quantity_1);
    }
}
