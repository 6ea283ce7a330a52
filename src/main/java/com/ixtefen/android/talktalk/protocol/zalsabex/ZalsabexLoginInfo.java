/*
 * Wire message with no fields: every instance equals every other, and hashCode is the constant 0.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;

/**
 * Zalsabex login, sent to the lobby as command 9; the answer is a ZalsabexLoginResponse under
 * the same id.
 */
public final class ZalsabexLoginInfo extends Message {

    private static final long serialVersionUID = 0L;

    public ZalsabexLoginInfo() {
    }

    private ZalsabexLoginInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Any two instances are equal because there are no fields to compare, and the constant
        // hashCode below stays consistent with that.
        return other instanceof ZalsabexLoginInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<ZalsabexLoginInfo> {

        public Builder() {
        }

        public Builder(ZalsabexLoginInfo message) {
            super(message);
        }

        @Override
        public ZalsabexLoginInfo build() {
            return new ZalsabexLoginInfo(this);
        }
    }
}
