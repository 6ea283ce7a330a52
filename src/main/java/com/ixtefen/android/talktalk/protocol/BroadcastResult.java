/*
 * Wire protocol-buffer message holding four required unsigned 32-bit numbers and an optional byte
 * packet. The public constructor assigns its five arguments as given, skipping any required-field
 * check, whereas Builder.build runs checkRequiredFields first and then copies the builder's values
 * and unknown fields. equals compares all five declared fields in tag order with a null-tolerant
 * helper. hashCode folds them in the same order with multiplier 37 and caches the result in the
 * inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastResult extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults a caller can fall back on for an unset field; nothing in this class applies them.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_COMMAND = 0;
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;

    /**
     * All four integer tags are UINT32 carried in Integer, so values past Integer.MAX_VALUE read
     * as negative in Java.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer SubChannelId;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT32)
    public final Integer Command;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString Packet;

    /**
     * Arguments are positional in tag order; four share the type Integer, so swapping two still
     * compiles.
     */
    public BroadcastResult(Integer channelId, Integer subChannelId, Integer userId, Integer command, ByteString packet) {

        this.ChannelId = channelId;
        this.SubChannelId = subChannelId;
        this.UserId = userId;
        this.Command = command;
        this.Packet = packet;
    }

    private BroadcastResult(BroadcastResult.Builder builder) {

        this(builder.ChannelId, builder.SubChannelId, builder.UserId, builder.Command, builder.Packet);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        if (other == this) {
            result = true;
        } else if (!(other instanceof BroadcastResult)) {
            result = false;
        } else if (!this.equals(this.ChannelId, ((BroadcastResult) other).ChannelId) || !this.equals(this
                .SubChannelId, ((BroadcastResult) other).SubChannelId) || !this.equals(this.UserId, ((
                BroadcastResult) other).UserId) || !this.equals(this.Command, ((BroadcastResult) other).Command)
                || !this.equals(this.Packet, ((BroadcastResult) other).Packet)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        int packetHash = 0;
        int result = this.hashCode;
        // Zero means the hash has not been cached yet; a true hash of zero is simply recomputed
        // each time.
        if (result == 0) {

            int channelIdHash = this.ChannelId != null ? this.ChannelId.hashCode() : 0;
            // Running total times 37 plus the next field's hash: ChannelId=1, SubChannelId=2, the
            // rest null gives ((1*37+2)*37)*37*37 = 39*50653 = 1975467.
            int hash = channelIdHash * 37;
            if (this.SubChannelId != null) {

                hash += this.SubChannelId.hashCode();
            }

            int hashWithUser = hash * 37;
            if (this.UserId != null) {

                hashWithUser += this.UserId.hashCode();
            }

            hash = hashWithUser * 37;
            if (this.Command != null) {

                hash += this.Command.hashCode();
            }

            int hashBeforePacket = hash * 37;
            if (this.Packet != null) {

                packetHash = this.Packet.hashCode();
            }

            result = hashBeforePacket + packetHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BroadcastResult> {

        public Integer ChannelId;
        public Integer SubChannelId;
        public Integer UserId;
        public Integer Command;
        public ByteString Packet;

        public Builder() {
        }

        public Builder(BroadcastResult message) {

            // Copies the source's unknown fields as well; with a null source every field stays
            // null.
            super(message);
            if (message != null) {

                this.ChannelId = message.ChannelId;
                this.SubChannelId = message.SubChannelId;
                this.UserId = message.UserId;
                this.Command = message.Command;
                this.Packet = message.Packet;
            }
        }

        public BroadcastResult.Builder ChannelId(Integer channelId) {

            this.ChannelId = channelId;
            return this;
        }

        public BroadcastResult.Builder SubChannelId(Integer subChannelId) {

            this.SubChannelId = subChannelId;
            return this;
        }

        public BroadcastResult.Builder UserId(Integer userId) {

            this.UserId = userId;
            return this;
        }

        public BroadcastResult.Builder Command(Integer command) {

            this.Command = command;
            return this;
        }

        public BroadcastResult.Builder Packet(ByteString packet) {

            this.Packet = packet;
            return this;
        }

        @Override
        public BroadcastResult build() {

            // Throws IllegalStateException if ChannelId, SubChannelId, UserId or Command is null;
            // only Packet may be left unset.
            this.checkRequiredFields();
            return new BroadcastResult(this);
        }
    }
}
