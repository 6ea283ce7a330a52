/*
 * Wire protobuf message with no fields. Its Builder has nothing to set, so build() always
 * succeeds, and all instances are equal with a hash of 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Optional rules carried in LoginUserInfo. No field is read.
 */
public final class OptionalRule extends Message {

    private static final long serialVersionUID = 0L;

    public OptionalRule() {
    }

    private OptionalRule(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // With no fields to compare, any two instances are equal, which matches the constant
        // hashCode.
        return other instanceof OptionalRule;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<OptionalRule> {

        public Builder() {
        }

        public Builder(OptionalRule message) {
            super(message);
        }

        @Override
        public OptionalRule build() {
            return new OptionalRule(this);
        }
    }
}
