/*
 * Wire message with an optional user id and an optional follow status. The Builder collects both,
 * and build() passes them to the private constructor with no required-field check, so either may
 * be null. equals compares both fields, and hashCode combines them with factor 37 and caches the
 * result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Follows or unfollows a singer, command 195; the answer is a FollowNotify under the same id.
 */
public final class FollowRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_FOLLOWUSERID = 0;
    public static final FollowStatus DEFAULT_STATUS = FollowStatus.FS_UNFOLLOW;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer FollowUserId;

    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final FollowStatus Status;

    public FollowRequest(Integer FollowUserId, FollowStatus Status) {
        this.FollowUserId = FollowUserId;
        this.Status = Status;
    }

    private FollowRequest(Builder builder) {
        this(builder.FollowUserId, builder.Status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowRequest)) return false;
        FollowRequest o = (FollowRequest) other;
        return equals(FollowUserId, o.FollowUserId)
            && equals(Status, o.Status);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: FollowUserId 7 and Status null give 7*37 + 0 = 259. A non-null Status adds
            // the enum's identity hash instead of 0, so the hash differs between runs.
            result = FollowUserId != null ? FollowUserId.hashCode() : 0;
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowRequest> {

        public Integer FollowUserId;
        public FollowStatus Status;

        public Builder() {
        }

        public Builder(FollowRequest message) {
            super(message);
            if (message == null) return;
            this.FollowUserId = message.FollowUserId;
            this.Status = message.Status;
        }

        public Builder FollowUserId(Integer FollowUserId) {
            this.FollowUserId = FollowUserId;
            return this;
        }

        public Builder Status(FollowStatus Status) {
            this.Status = Status;
            return this;
        }

        @Override
        public FollowRequest build() {
            // There is no checkRequiredFields call here because no field of this message is
            // REQUIRED.
            return new FollowRequest(this);
        }
    }
}
