/*
 * Field-less message whose equals depends only on its type and whose hashCode is always 0.
 * Builder.build() reaches the private constructor, which calls this() and then setBuilder so the
 * base Message receives the builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Status part of MyInfoChanged.MyInfo. No field is read.
 */
public final class UserStatusInfo extends Message {

    private static final long serialVersionUID = 0L;

    public UserStatusInfo() {
    }

    private UserStatusInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof UserStatusInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<UserStatusInfo> {

        public Builder() {
        }

        /**
         * There is nothing to copy, so the source message goes straight to the base builder.
         */
        public Builder(UserStatusInfo message) {
            super(message);
        }

        @Override
        public UserStatusInfo build() {
            return new UserStatusInfo(this);
        }
    }
}
