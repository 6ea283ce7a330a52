/*
 * Wire protocol-buffer message pairing a required unsigned command number with an optional byte
 * packet. Builder.build checks that Command is set before constructing, while the public
 * constructor stores whatever it is given. equals compares both fields, and hashCode caches its
 * result in the field inherited from Message.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_COMMAND = 0;
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;

    /**
     * UINT32 is held in a Java Integer, so wire values above Integer.MAX_VALUE show up here as
     * negative numbers.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer Command;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Packet;

    public BroadcastRequest(Integer command, ByteString packet) {

        this.Command = command;
        this.Packet = packet;
    }

    private BroadcastRequest(BroadcastRequest.Builder builder) {

        this(builder.Command, builder.Packet);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        if (other == this) {
            result = true;
        } else if (!(other instanceof BroadcastRequest)) {
            result = false;
        } else if (!this.equals(this.Command, ((BroadcastRequest) other).Command) || !this.equals(this.Packet,
                ((BroadcastRequest) other).Packet)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        int result = this.hashCode;
        if (result == 0) {

            int packetHash = 0;
            int commandHash = this.Command != null ? this.Command.hashCode() : 0;
            if (this.Packet != null) {

                packetHash = this.Packet.hashCode();
            }

            // Command=5 with Packet null gives 5*37+0 = 185; overflow wraps silently but stays
            // deterministic.
            result = commandHash * 37 + packetHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BroadcastRequest> {

        public Integer Command;
        public ByteString Packet;

        public Builder() {
        }

        public Builder(BroadcastRequest message) {

            // super(message) copies the source's unknown fields; a null source leaves every field
            // of the builder null.
            super(message);
            if (message != null) {

                this.Command = message.Command;
                this.Packet = message.Packet;
            }
        }

        public BroadcastRequest.Builder Command(Integer command) {

            this.Command = command;
            return this;
        }

        public BroadcastRequest.Builder Packet(ByteString packet) {

            this.Packet = packet;
            return this;
        }

        @Override
        public BroadcastRequest build() {

            // Throws IllegalStateException when Command is null; Packet may stay null.
            this.checkRequiredFields();
            return new BroadcastRequest(this);
        }
    }
}
