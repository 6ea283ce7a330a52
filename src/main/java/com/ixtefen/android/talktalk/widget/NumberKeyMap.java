/*
 * Lookup from keypad button view ids to the digits 0 to 9 they enter, filled once in the
 * constructor; LinkedHashMap keeps the entries in that order when iterated.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.R;

import java.util.LinkedHashMap;

final class NumberKeyMap extends LinkedHashMap<Integer, Integer> {
    NumberKeyMap() {
        put(R.id.ttNumberZero, 0);
        put(R.id.ttNumberOne, 1);
        put(R.id.ttNumberTwo, 2);
        put(R.id.ttNumberThree, 3);
        put(R.id.ttNumberFour, 4);
        put(R.id.ttNumberFive, 5);
        put(R.id.ttNumberSix, 6);
        put(R.id.ttNumberSeven, 7);
        put(R.id.ttNumberEight, 8);
        put(R.id.ttNumberNine, 9);
    }
}
