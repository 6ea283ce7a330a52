/*
 * Holds a single optional unsigned user id in an immutable message with a chaining Builder. Unlike
 * the reply, UserId is not marked REQUIRED here, so build() performs no required-field check and
 * may produce a message whose UserId is null. equals and hashCode rely on that one field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks whom a user follows, command 87.
 */
public final class UserFollowInfoRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    public UserFollowInfoRequest(Integer UserId) {
        this.UserId = UserId;
    }

    private UserFollowInfoRequest(Builder builder) {
        this(builder.UserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserFollowInfoRequest)) return false;
        UserFollowInfoRequest o = (UserFollowInfoRequest) other;
        return equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is just the id's Integer hash, for example 42 for UserId 42. A null or zero
            // id yields 0, which is never cached and is recomputed on each call.
            result = UserId != null ? UserId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserFollowInfoRequest> {

        public Integer UserId;

        public Builder() {
        }

        public Builder(UserFollowInfoRequest message) {
            super(message);
            if (message == null) return;
            this.UserId = message.UserId;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        @Override
        public UserFollowInfoRequest build() {
            return new UserFollowInfoRequest(this);
        }
    }
}
