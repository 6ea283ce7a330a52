/*
 * Wire message whose three unsigned fields are all required. The Builder collects them, and
 * build() checks that none is null before the private constructor copies them and calls
 * setBuilder. The public constructor does no such check. equals compares all three fields, and
 * hashCode combines them with factor 37 and caches the result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * When followers were last notified and how often it is allowed, command 198.
 */
public final class FollowUserNotifyInfoResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an unset field stays null, and build()
     * rejects that.
     */
    public static final Integer DEFAULT_LASTNOTIFYTIME = 0;
    public static final Integer DEFAULT_NOTIFYINTERVAL = 0;
    public static final Integer DEFAULT_FOLLOWERNUM = 0;

    /**
     * Declared UINT32 but held in a signed Integer, so a wire value above 2147483647 reads back as
     * a negative number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer LastNotifyTime;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer NotifyInterval;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer FollowerNum;

    public FollowUserNotifyInfoResponse(Integer LastNotifyTime, Integer NotifyInterval, Integer FollowerNum) {
        this.LastNotifyTime = LastNotifyTime;
        this.NotifyInterval = NotifyInterval;
        this.FollowerNum = FollowerNum;
    }

    private FollowUserNotifyInfoResponse(Builder builder) {
        this(builder.LastNotifyTime, builder.NotifyInterval, builder.FollowerNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowUserNotifyInfoResponse)) return false;
        FollowUserNotifyInfoResponse o = (FollowUserNotifyInfoResponse) other;
        return equals(LastNotifyTime, o.LastNotifyTime)
            && equals(NotifyInterval, o.NotifyInterval)
            && equals(FollowerNum, o.FollowerNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: LastNotifyTime 10, NotifyInterval 3 and FollowerNum 4 give 10*37 + 3 = 373,
            // then 373*37 + 4 = 13805. Large values wrap around int without error, and a total of
            // 0 is recomputed on each call.
            result = LastNotifyTime != null ? LastNotifyTime.hashCode() : 0;
            result = result * 37 + (NotifyInterval != null ? NotifyInterval.hashCode() : 0);
            result = result * 37 + (FollowerNum != null ? FollowerNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowUserNotifyInfoResponse> {

        public Integer LastNotifyTime;
        public Integer NotifyInterval;
        public Integer FollowerNum;

        public Builder() {
        }

        /**
         * Copies all three fields from an existing message so one of them can be changed and the
         * message rebuilt. A null message leaves them null.
         */
        public Builder(FollowUserNotifyInfoResponse message) {
            super(message);
            if (message == null) return;
            this.LastNotifyTime = message.LastNotifyTime;
            this.NotifyInterval = message.NotifyInterval;
            this.FollowerNum = message.FollowerNum;
        }

        public Builder LastNotifyTime(Integer LastNotifyTime) {
            this.LastNotifyTime = LastNotifyTime;
            return this;
        }

        public Builder NotifyInterval(Integer NotifyInterval) {
            this.NotifyInterval = NotifyInterval;
            return this;
        }

        public Builder FollowerNum(Integer FollowerNum) {
            this.FollowerNum = FollowerNum;
            return this;
        }

        @Override
        public FollowUserNotifyInfoResponse build() {
            // Throws if any of the three fields is still null.
            checkRequiredFields();
            return new FollowUserNotifyInfoResponse(this);
        }
    }
}
