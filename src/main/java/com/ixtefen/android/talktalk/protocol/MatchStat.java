/*
 * Wire protobuf message with no fields, so it serves only as a value. equals treats all instances
 * as equal and hashCode always returns 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Match statistics of a GameUserInfo. No field is read.
 */
public final class MatchStat extends Message {

    private static final long serialVersionUID = 0L;

    public MatchStat() {
    }

    private MatchStat(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof MatchStat;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<MatchStat> {

        public Builder() {
        }

        public Builder(MatchStat message) {
            super(message);
        }

        @Override
        public MatchStat build() {
            // No required-field check is needed because the message has no fields.
            return new MatchStat(this);
        }
    }
}
