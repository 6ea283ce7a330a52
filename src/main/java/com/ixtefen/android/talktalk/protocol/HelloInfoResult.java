/*
 * Wire message with no fields: the public constructor and Builder.build() both give an empty
 * instance, and equality and hashing have nothing to compare.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Lobby answer to HelloInfo (command 1). Only its arrival is used.
 */
public final class HelloInfoResult extends Message {

    private static final long serialVersionUID = 0L;

    public HelloInfoResult() {
    }

    private HelloInfoResult(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Every instance equals every other instance of this class, and all of them hash to 0.
        if (other == this) return true;
        return other instanceof HelloInfoResult;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<HelloInfoResult> {

        public Builder() {
        }

        public Builder(HelloInfoResult message) {
            super(message);
        }

        @Override
        public HelloInfoResult build() {
            return new HelloInfoResult(this);
        }
    }
}
