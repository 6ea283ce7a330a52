/*
 * Wire message with no fields of its own: the public constructor and the Builder both give an
 * empty instance, and build() checks nothing before the private constructor calls setBuilder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Entry sticker of a ChannelUserInfo. No field is read.
 */
public final class EntryStickerInfo extends Message {

    private static final long serialVersionUID = 0L;

    public EntryStickerInfo() {
    }

    private EntryStickerInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Any instance equals any other and every hash is 0, because there is no field to compare.
        if (other == this) return true;
        return other instanceof EntryStickerInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<EntryStickerInfo> {

        public Builder() {
        }

        public Builder(EntryStickerInfo message) {
            super(message);
        }

        @Override
        public EntryStickerInfo build() {
            return new EntryStickerInfo(this);
        }
    }
}
