/*
 * Wire protobuf message holding a sub-channel's microphone queue as a required SubChannelId and an
 * ordered UserId list. The Builder collects both, build() checks that SubChannelId is set, and the
 * constructor stores the list through immutableCopyOf. The list keeps the order it was given in.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The whole microphone queue of a sub-channel, head first.
 */
public final class MicQueueInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer SubChannelId;

    /**
     * Each element is a UINT32 held as a signed Integer. The position of an element is its place
     * in the queue.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> UserId;

    public MicQueueInfo(Integer SubChannelId, List<Integer> UserId) {
        this.SubChannelId = SubChannelId;
        this.UserId = immutableCopyOf(UserId);
    }

    private MicQueueInfo(Builder builder) {
        this(builder.SubChannelId, builder.UserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicQueueInfo)) return false;
        MicQueueInfo o = (MicQueueInfo) other;
        // List equality depends on order, so two queues with the same users in a different order
        // are not equal.
        return equals(SubChannelId, o.SubChannelId)
            && equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            // A null list counts as 1, which is the hash of an empty List. SubChannelId 2 with
            // UserId [5, 9] gives 2·37 + (31·(31·1 + 5) + 9) = 1199.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MicQueueInfo> {

        public Integer SubChannelId;
        public List<Integer> UserId;

        public Builder() {
        }

        public Builder(MicQueueInfo message) {
            super(message);
            if (message == null) return;
            this.SubChannelId = message.SubChannelId;
            this.UserId = copyOf(message.UserId);
        }

        public Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public Builder UserId(List<Integer> UserId) {
            // checkForNulls rejects a list that holds null elements.
            this.UserId = checkForNulls(UserId);
            return this;
        }

        @Override
        public MicQueueInfo build() {
            // Throws when SubChannelId is null.
            checkRequiredFields();
            return new MicQueueInfo(this);
        }
    }
}
