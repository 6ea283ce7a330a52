/*
 * Wire message with a signed clock difference in two widths, a 32-bit SyncDiff and a 64-bit
 * SyncDiff64, each of which may be null when not sent. Nothing in this class ties one value to the
 * other. Both fields count in equality and in the cached hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Offset between the audio and video clocks of a broadcaster.
 */
public final class AudioVideoSyncInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SYNCDIFF = 0;
    public static final Long DEFAULT_SYNCDIFF64 = 0L;

    /**
     * INT32 is signed; under the protobuf encoding a negative value takes a full ten-byte varint
     * on the wire.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer SyncDiff;

    /**
     * INT64 can hold differences outside the 32-bit range, such as 3000000000.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long SyncDiff64;

    public AudioVideoSyncInfo(Integer SyncDiff, Long SyncDiff64) {
        this.SyncDiff = SyncDiff;
        this.SyncDiff64 = SyncDiff64;
    }

    private AudioVideoSyncInfo(Builder builder) {
        this(builder.SyncDiff, builder.SyncDiff64);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AudioVideoSyncInfo)) return false;
        AudioVideoSyncInfo o = (AudioVideoSyncInfo) other;
        return equals(SyncDiff, o.SyncDiff)
            && equals(SyncDiff64, o.SyncDiff64);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SyncDiff != null ? SyncDiff.hashCode() : 0;
            // A Long hashes as its high and low words XORed, so SyncDiff null with SyncDiff64 of 1
            // gives 0*37 + 1 = 1.
            result = result * 37 + (SyncDiff64 != null ? SyncDiff64.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AudioVideoSyncInfo> {

        public Integer SyncDiff;
        public Long SyncDiff64;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null.
         */
        public Builder(AudioVideoSyncInfo message) {
            super(message);
            if (message == null) return;
            this.SyncDiff = message.SyncDiff;
            this.SyncDiff64 = message.SyncDiff64;
        }

        public Builder SyncDiff(Integer SyncDiff) {
            this.SyncDiff = SyncDiff;
            return this;
        }

        public Builder SyncDiff64(Long SyncDiff64) {
            this.SyncDiff64 = SyncDiff64;
            return this;
        }

        @Override
        public AudioVideoSyncInfo build() {
            return new AudioVideoSyncInfo(this);
        }
    }
}
