/*
 * Wire protocol-buffer message with two required 32-bit integers and an optional byte payload,
 * immutable once made. It comes either from the public constructor, which stores its arguments as
 * given, or from Builder.build, which first checks the required fields and then copies the
 * builder's values. equals and hashCode cover only the three declared fields, and the hash is
 * cached after its first computation.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastMsg extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults a reader can substitute for an unset field; neither constructor applies them, so an
     * unset field stays null.
     */
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_ADMINID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer AdminId;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString Message;

    public BroadcastMsg(Integer subChannelId, Integer adminId, ByteString message) {

        this.SubChannelId = subChannelId;
        this.AdminId = adminId;
        this.Message = message;
    }

    private BroadcastMsg(BroadcastMsg.Builder builder) {

        this(builder.SubChannelId, builder.AdminId, builder.Message);
        // setBuilder carries over the unknown fields the builder collected, so tags this class
        // doesn't declare survive re-encoding.
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        // The two-argument equals inherited from Message tolerates nulls, so an unset field
        // matches only another unset field.
        if (other == this) {
            result = true;
        } else if (!(other instanceof BroadcastMsg)) {
            result = false;
        } else if (!this.equals(this.SubChannelId, ((BroadcastMsg) other).SubChannelId) || !this.equals(this.AdminId,
                ((BroadcastMsg) other).AdminId) || !this.equals(this.Message, ((BroadcastMsg) other).Message)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        // Zero in the inherited cache means not yet computed; a message whose real hash is zero
        // just recomputes the same value on each call.
        int result = this.hashCode;
        if (result == 0) {

            int messageHash = 0;
            int multiplier = 37;
            int subChannelHash = this.SubChannelId != null ? this.SubChannelId.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash: SubChannelId=1,
            // AdminId=2, Message null gives ((1*37)+2)*37+0 = 1443.
            int hash = ((subChannelHash * multiplier) + (this.AdminId != null ? this.AdminId.hashCode() : 0)) * multiplier;
            if (this.Message != null) {

                messageHash = this.Message.hashCode();
            }

            result = hash + messageHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BroadcastMsg> {

        public Integer SubChannelId;
        public Integer AdminId;
        public ByteString Message;

        public Builder() {
        }

        public Builder(BroadcastMsg message) {

            super(message);
            if (message != null) {

                this.SubChannelId = message.SubChannelId;
                this.AdminId = message.AdminId;
                this.Message = message.Message;
            }
        }

        public BroadcastMsg.Builder SubChannelId(Integer subChannelId) {

            this.SubChannelId = subChannelId;
            return this;
        }

        public BroadcastMsg.Builder AdminId(Integer adminId) {

            this.AdminId = adminId;
            return this;
        }

        public BroadcastMsg.Builder Message(ByteString message) {

            this.Message = message;
            return this;
        }

        @Override
        public BroadcastMsg build() {

            // Throws IllegalStateException if SubChannelId or AdminId is null, so a built message
            // always has both; Message may still be null.
            this.checkRequiredFields();
            return new BroadcastMsg(this);
        }
    }
}
