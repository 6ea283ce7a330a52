/*
 * Builds styled text by replacing each registered token throughout a template with its value, and
 * attaches the token's clickable span, if one was given, over every inserted copy. Tokens are
 * collected by chained addReplacement calls and applied in build, which edits one
 * SpannableStringBuilder created from the template.
 */
package com.ixtefen.android.talktalk.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.util.HashMap;

public class LinkTextBuilder {
    private HashMap<String, CharSequence> replacements;
    private HashMap<String, ClickableSpan> spans;
    private String text;
    private SpannableStringBuilder builder;

    public LinkTextBuilder(String text) {
        this.text = text;
        replacements = new HashMap<>();
        spans = new HashMap<>();
        builder = new SpannableStringBuilder(text);
    }

    /**
     * Registering the same token again overwrites its value. A null span leaves any span already
     * registered for that token in place.
     */
    public LinkTextBuilder addReplacement(String token, CharSequence value, ClickableSpan span) {
        replacements.put(token, value);
        if (span != null) {
            spans.put(token, span);
        }

        return this;
    }

    public CharSequence build() {
        // HashMap iteration order is unspecified, so when one token's value contains another
        // token, whether that second token gets replaced depends on the order.
        for (String token : replacements.keySet()) {
            int start = builder.toString().indexOf(token);
            CharSequence value = replacements.get(token);
            while (start != -1) {
                builder.replace(start, start + token.length(), value);
                if (spans.containsKey(token)) {
                    // The span covers the inserted value, from start to start plus the value's
                    // length, not the original token's length.
                    builder.setSpan(spans.get(token), start, start + value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // continue searching after the inserted value
                start = builder.toString().indexOf(token, start + value.length());
            }
        }

        return builder;
    }
}
