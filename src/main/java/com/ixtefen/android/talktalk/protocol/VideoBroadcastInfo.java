/*
 * Describes one broadcaster's video stream: a required user id, required nested AudioVideoSyncInfo
 * and VideoCodec messages, a VideoBroadCastType, the orientation values Inverted and
 * RotationDegree, and three strings TencentGroupId, TencentRoomId and TencentData. Builder holds
 * the same nine fields as public slots with chaining setters. build() calls checkRequiredFields,
 * so UserId, SyncInfo and CodecInfo must all be non-null, while the nine-argument constructor
 * checks nothing. equals and hashCode walk the nine fields in declaration order and use the two
 * nested messages' own equals and hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One video broadcaster of a channel. TencentData is JSON with the Tencent live URLs and
 * channel id.
 */
public final class VideoBroadcastInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Default constants exist only for the scalar and string fields; the two required message
     * fields SyncInfo and CodecInfo have none, and the constructors apply none of them.
     */
    public static final Integer DEFAULT_USERID = 0;
    /**
     * The default type is the enum constant with wire value 0.
     */
    public static final VideoBroadCastType DEFAULT_TYPE = VideoBroadCastType.VIDEO_TYPE_UNKNOWN;
    public static final Boolean DEFAULT_INVERTED = false;
    public static final Integer DEFAULT_ROTATIONDEGREE = 0;
    public static final String DEFAULT_TENCENTGROUPID = "";
    public static final String DEFAULT_TENCENTROOMID = "";
    public static final String DEFAULT_TENCENTDATA = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    /**
     * REQUIRED message field: build() refuses to proceed while it is null, and equality here
     * defers to the nested message's own equals.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final AudioVideoSyncInfo SyncInfo;

    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final VideoBroadCastType Type;

    @ProtoField(tag = 4, label = Message.Label.REQUIRED)
    public final VideoCodec CodecInfo;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean Inverted;

    /**
     * An unsigned 32-bit count held in a signed Integer; no range is enforced here, so any value
     * is stored as given.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer RotationDegree;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String TencentGroupId;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String TencentRoomId;

    /**
     * Nothing in this class parses this string, so its content is kept exactly as received or set.
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String TencentData;

    /**
     * Assigns all nine values without checks, so a message made this way can hold null required
     * fields; only Builder.build() enforces them.
     */
    public VideoBroadcastInfo(Integer UserId, AudioVideoSyncInfo SyncInfo, VideoBroadCastType Type, VideoCodec CodecInfo, Boolean Inverted, Integer RotationDegree, String TencentGroupId, String TencentRoomId, String TencentData) {
        this.UserId = UserId;
        this.SyncInfo = SyncInfo;
        this.Type = Type;
        this.CodecInfo = CodecInfo;
        this.Inverted = Inverted;
        this.RotationDegree = RotationDegree;
        this.TencentGroupId = TencentGroupId;
        this.TencentRoomId = TencentRoomId;
        this.TencentData = TencentData;
    }

    private VideoBroadcastInfo(Builder builder) {
        this(builder.UserId, builder.SyncInfo, builder.Type, builder.CodecInfo, builder.Inverted, builder.RotationDegree, builder.TencentGroupId, builder.TencentRoomId, builder.TencentData);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoBroadcastInfo)) return false;
        VideoBroadcastInfo o = (VideoBroadcastInfo) other;
        return equals(UserId, o.UserId)
            && equals(SyncInfo, o.SyncInfo)
            && equals(Type, o.Type)
            && equals(CodecInfo, o.CodecInfo)
            && equals(Inverted, o.Inverted)
            && equals(RotationDegree, o.RotationDegree)
            && equals(TencentGroupId, o.TencentGroupId)
            && equals(TencentRoomId, o.TencentRoomId)
            && equals(TencentData, o.TencentData);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks a hash that has not been cached. Products wrap in int arithmetic: with only
        // UserId 1 set, the value is 37^8, about 3.5e12, reduced modulo 2^32. A non-null Type adds
        // an identity-based enum hash, so the result can differ between runs.
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (SyncInfo != null ? SyncInfo.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (CodecInfo != null ? CodecInfo.hashCode() : 0);
            result = result * 37 + (Inverted != null ? Inverted.hashCode() : 0);
            result = result * 37 + (RotationDegree != null ? RotationDegree.hashCode() : 0);
            result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
            result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
            result = result * 37 + (TencentData != null ? TencentData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VideoBroadcastInfo> {

        public Integer UserId;
        public AudioVideoSyncInfo SyncInfo;
        public VideoBroadCastType Type;
        public VideoCodec CodecInfo;
        public Boolean Inverted;
        public Integer RotationDegree;
        public String TencentGroupId;
        public String TencentRoomId;
        public String TencentData;

        public Builder() {
        }

        public Builder(VideoBroadcastInfo message) {
            super(message);
            // A null source message leaves all nine slots null.
            if (message == null) return;
            this.UserId = message.UserId;
            this.SyncInfo = message.SyncInfo;
            this.Type = message.Type;
            this.CodecInfo = message.CodecInfo;
            this.Inverted = message.Inverted;
            this.RotationDegree = message.RotationDegree;
            this.TencentGroupId = message.TencentGroupId;
            this.TencentRoomId = message.TencentRoomId;
            this.TencentData = message.TencentData;
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        /**
         * Null is accepted here, but build() then fails its required-field check; the same holds
         * for the UserId and CodecInfo setters.
         */
        public Builder SyncInfo(AudioVideoSyncInfo SyncInfo) {
            this.SyncInfo = SyncInfo;
            return this;
        }

        public Builder Type(VideoBroadCastType Type) {
            this.Type = Type;
            return this;
        }

        public Builder CodecInfo(VideoCodec CodecInfo) {
            this.CodecInfo = CodecInfo;
            return this;
        }

        public Builder Inverted(Boolean Inverted) {
            this.Inverted = Inverted;
            return this;
        }

        public Builder RotationDegree(Integer RotationDegree) {
            this.RotationDegree = RotationDegree;
            return this;
        }

        public Builder TencentGroupId(String TencentGroupId) {
            this.TencentGroupId = TencentGroupId;
            return this;
        }

        public Builder TencentRoomId(String TencentRoomId) {
            this.TencentRoomId = TencentRoomId;
            return this;
        }

        public Builder TencentData(String TencentData) {
            this.TencentData = TencentData;
            return this;
        }

        @Override
        public VideoBroadcastInfo build() {
            // Checks UserId, SyncInfo and CodecInfo before construction, so every message from
            // build() carries all three.
            checkRequiredFields();
            return new VideoBroadcastInfo(this);
        }
    }
}
