/*
 * Fieldless Wire message: the public constructor and the Builder both produce an empty instance,
 * and build() has no required field to check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Font of a chat message. No field is read.
 */
public final class FontStyleInfo extends Message {

    private static final long serialVersionUID = 0L;

    public FontStyleInfo() {
    }

    private FontStyleInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Having no fields, every instance equals every other and all of them hash to 0.
        if (other == this) return true;
        return other instanceof FontStyleInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FontStyleInfo> {

        public Builder() {
        }

        public Builder(FontStyleInfo message) {
            super(message);
        }

        @Override
        public FontStyleInfo build() {
            return new FontStyleInfo(this);
        }
    }
}
