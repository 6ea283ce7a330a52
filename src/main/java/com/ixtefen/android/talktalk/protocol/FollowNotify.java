/*
 * Wire message with a required user id plus an optional follow status and follower count. Values
 * come through the public constructor or through the Builder. The Builder's build() checks the
 * required id, then the private constructor copies all three builder fields and calls setBuilder.
 * equals compares all three fields, and hashCode folds them with factor 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Follow state of a singer and the singer's follower count, command 195.
 */
public final class FollowNotify extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_FOLLOWUSERID = 0;
    public static final FollowStatus DEFAULT_STATUS = FollowStatus.FS_UNFOLLOW;
    public static final Integer DEFAULT_FOLLOWERNUM = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer FollowUserId;

    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final FollowStatus Status;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer FollowerNum;

    public FollowNotify(Integer FollowUserId, FollowStatus Status, Integer FollowerNum) {
        this.FollowUserId = FollowUserId;
        this.Status = Status;
        this.FollowerNum = FollowerNum;
    }

    private FollowNotify(Builder builder) {
        this(builder.FollowUserId, builder.Status, builder.FollowerNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowNotify)) return false;
        FollowNotify o = (FollowNotify) other;
        return equals(FollowUserId, o.FollowUserId)
            && equals(Status, o.Status)
            && equals(FollowerNum, o.FollowerNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: FollowUserId 5, Status null and FollowerNum 2 give 5*37 + 0 = 185, then
            // 185*37 + 2 = 6847. A non-null Status adds its identity-based enum hash instead of 0,
            // so that hash is not the same across runs.
            result = FollowUserId != null ? FollowUserId.hashCode() : 0;
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (FollowerNum != null ? FollowerNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowNotify> {

        public Integer FollowUserId;
        public FollowStatus Status;
        public Integer FollowerNum;

        public Builder() {
        }

        public Builder(FollowNotify message) {
            super(message);
            // For a null message the fields are not copied and stay null.
            if (message == null) return;
            this.FollowUserId = message.FollowUserId;
            this.Status = message.Status;
            this.FollowerNum = message.FollowerNum;
        }

        public Builder FollowUserId(Integer FollowUserId) {
            this.FollowUserId = FollowUserId;
            return this;
        }

        public Builder Status(FollowStatus Status) {
            this.Status = Status;
            return this;
        }

        public Builder FollowerNum(Integer FollowerNum) {
            this.FollowerNum = FollowerNum;
            return this;
        }

        @Override
        public FollowNotify build() {
            // Throws if FollowUserId is null; Status and FollowerNum may be left unset.
            checkRequiredFields();
            return new FollowNotify(this);
        }
    }
}
