/*
 * Wraps one immutable text string in a BaseItem built with 0, two empty strings and false.
 */
package com.ixtefen.android.talktalk.plugin.data;

public class TextItem extends BaseItem {
    private final String text;

    public TextItem(final String text) {
        super(0, "", "", false);
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
