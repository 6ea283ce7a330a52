/*
 * Declares an empty message type: with no fields, equals holds for every pair of instances and
 * hashCode is constant. Builder carries no values of its own, and build() passes itself through
 * the private constructor to setBuilder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Settings of a ChannelUserInfo. No field is read.
 */
public final class TalkUserSetting extends Message {

    private static final long serialVersionUID = 0L;

    public TalkUserSetting() {
    }

    private TalkUserSetting(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof TalkUserSetting;
    }

    @Override
    public int hashCode() {
        // A fixed 0 agrees with an equals that ignores content.
        return 0;
    }

    public static final class Builder extends Message.Builder<TalkUserSetting> {

        public Builder() {
        }

        public Builder(TalkUserSetting message) {
            super(message);
        }

        @Override
        public TalkUserSetting build() {
            return new TalkUserSetting(this);
        }
    }
}
