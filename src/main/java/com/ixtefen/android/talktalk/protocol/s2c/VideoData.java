/*
 * Immutable Wire message for one fragment of video: the sender id, the fragment's packet position,
 * an optional frame position and the payload bytes as an okio ByteString. The Builder gathers the
 * fields, and build() rejects it unless FromId, PacketPos and Packet are all set. equals and
 * hashCode cover all four fields, including the payload's content.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One video fragment from the media cast server (datagram type 7).
 */
public final class VideoData extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_FROMID = 0;
    public static final Integer DEFAULT_PACKETPOS = 0;
    public static final Integer DEFAULT_FRAMEPOS = 0;
    /**
     * The default payload is the empty ByteString, but it is not filled in automatically, so an
     * unset Packet stays null.
     */
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer FromId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer PacketPos;

    /**
     * The only optional field, so it may be null even in a message from build().
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer FramePos;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString Packet;

    /**
     * Skips the required-field check, so callers must supply FromId, PacketPos and Packet
     * themselves to get a message that build() would also accept.
     */
    public VideoData(Integer FromId, Integer PacketPos, Integer FramePos, ByteString Packet) {
        this.FromId = FromId;
        this.PacketPos = PacketPos;
        this.FramePos = FramePos;
        this.Packet = Packet;
    }

    private VideoData(Builder builder) {
        this(builder.FromId, builder.PacketPos, builder.FramePos, builder.Packet);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoData)) return false;
        VideoData o = (VideoData) other;
        return equals(FromId, o.FromId)
            && equals(PacketPos, o.PacketPos)
            && equals(FramePos, o.FramePos)
            && equals(Packet, o.Packet);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = FromId != null ? FromId.hashCode() : 0;
            result = result * 37 + (PacketPos != null ? PacketPos.hashCode() : 0);
            result = result * 37 + (FramePos != null ? FramePos.hashCode() : 0);
            // The payload enters the hash by content, so two messages carrying equal bytes hash
            // alike. For FromId 2, PacketPos 3 and a null FramePos: 2*37+3 = 77, then 77*37 =
            // 2849, and the payload's hash is added at the last step.
            result = result * 37 + (Packet != null ? Packet.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VideoData> {

        public Integer FromId;
        public Integer PacketPos;
        public Integer FramePos;
        public ByteString Packet;

        public Builder() {
        }

        public Builder(VideoData message) {
            super(message);
            if (message == null) return;
            this.FromId = message.FromId;
            this.PacketPos = message.PacketPos;
            this.FramePos = message.FramePos;
            this.Packet = message.Packet;
        }

        public Builder FromId(Integer FromId) {
            this.FromId = FromId;
            return this;
        }

        public Builder PacketPos(Integer PacketPos) {
            this.PacketPos = PacketPos;
            return this;
        }

        public Builder FramePos(Integer FramePos) {
            this.FramePos = FramePos;
            return this;
        }

        public Builder Packet(ByteString Packet) {
            this.Packet = Packet;
            return this;
        }

        @Override
        public VideoData build() {
            checkRequiredFields();
            return new VideoData(this);
        }
    }
}
