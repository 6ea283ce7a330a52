/*
 * Immutable Wire message describing a video stream's format: a required Width and Height plus an
 * optional codec type, bit rate and frame rate. All five are unsigned 32-bit on the wire but held
 * as boxed Integers. A Builder collects the values field by field, and build() checks the two
 * required ones before handing the builder to the private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Video format of a broadcast. BroadcastPermissionTask sends CodecType 0, BitRate 800 and
 * FrameRate 25.
 */
public final class VideoCodec extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults, so a field left unset stays null.
     */
    public static final Integer DEFAULT_WIDTH = 0;
    public static final Integer DEFAULT_HEIGHT = 0;
    public static final Integer DEFAULT_CODECTYPE = 0;
    public static final Integer DEFAULT_BITRATE = 0;
    public static final Integer DEFAULT_FRAMERATE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Width;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Height;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer CodecType;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer BitRate;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer FrameRate;

    /**
     * This constructor does no required-field check, so it can create a message with a null Width
     * or Height that build() would reject.
     */
    public VideoCodec(Integer Width, Integer Height, Integer CodecType, Integer BitRate, Integer FrameRate) {
        this.Width = Width;
        this.Height = Height;
        this.CodecType = CodecType;
        this.BitRate = BitRate;
        this.FrameRate = FrameRate;
    }

    private VideoCodec(Builder builder) {
        this(builder.Width, builder.Height, builder.CodecType, builder.BitRate, builder.FrameRate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoCodec)) return false;
        VideoCodec o = (VideoCodec) other;
        return equals(Width, o.Width)
            && equals(Height, o.Height)
            && equals(CodecType, o.CodecType)
            && equals(BitRate, o.BitRate)
            && equals(FrameRate, o.FrameRate);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Fields are
        // folded in order with factor 37, and a null counts as 0. For Width 640, Height 480 and
        // the rest null: 640*37+480 = 24160, and three more multiplications by 37 give 1223776480.
        // A message whose total is 0 recomputes it on each call.
        int result = hashCode;
        if (result == 0) {
            result = Width != null ? Width.hashCode() : 0;
            result = result * 37 + (Height != null ? Height.hashCode() : 0);
            result = result * 37 + (CodecType != null ? CodecType.hashCode() : 0);
            result = result * 37 + (BitRate != null ? BitRate.hashCode() : 0);
            result = result * 37 + (FrameRate != null ? FrameRate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VideoCodec> {

        public Integer Width;
        public Integer Height;
        public Integer CodecType;
        public Integer BitRate;
        public Integer FrameRate;

        public Builder() {
        }

        public Builder(VideoCodec message) {
            super(message);
            if (message == null) return;
            this.Width = message.Width;
            this.Height = message.Height;
            this.CodecType = message.CodecType;
            this.BitRate = message.BitRate;
            this.FrameRate = message.FrameRate;
        }

        public Builder Width(Integer Width) {
            this.Width = Width;
            return this;
        }

        public Builder Height(Integer Height) {
            this.Height = Height;
            return this;
        }

        public Builder CodecType(Integer CodecType) {
            this.CodecType = CodecType;
            return this;
        }

        public Builder BitRate(Integer BitRate) {
            this.BitRate = BitRate;
            return this;
        }

        public Builder FrameRate(Integer FrameRate) {
            this.FrameRate = FrameRate;
            return this;
        }

        @Override
        public VideoCodec build() {
            // Rejects a builder whose Width or Height is unset before any message is built; the
            // optional fields are not checked.
            checkRequiredFields();
            return new VideoCodec(this);
        }
    }
}
