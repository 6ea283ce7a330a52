/*
 * Wire protobuf message holding one required singer id, built through its Builder, whose build()
 * checks that the id is present.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One singer in a SingerInfoList.
 */
public final class SingerInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Id to assume when the field is null.
     */
    public static final Integer DEFAULT_SINGERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer SingerId;

    /**
     * Bypasses the required check, so the id may be null here.
     */
    public SingerInfo(Integer SingerId) {
        this.SingerId = SingerId;
    }

    private SingerInfo(Builder builder) {
        this(builder.SingerId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SingerInfo)) return false;
        SingerInfo o = (SingerInfo) other;
        return equals(SingerId, o.SingerId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the id itself, so SingerId 12 gives 12. An id of 0 or null yields 0,
            // which is never cached and is recomputed on each call.
            result = SingerId != null ? SingerId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SingerInfo> {

        public Integer SingerId;

        public Builder() {
        }

        /**
         * Copies the id and the unknown fields from message; a null message leaves the builder
         * empty.
         */
        public Builder(SingerInfo message) {
            super(message);
            if (message == null) return;
            this.SingerId = message.SingerId;
        }

        public Builder SingerId(Integer SingerId) {
            this.SingerId = SingerId;
            return this;
        }

        @Override
        public SingerInfo build() {
            // Throws when SingerId is null.
            checkRequiredFields();
            return new SingerInfo(this);
        }
    }
}
