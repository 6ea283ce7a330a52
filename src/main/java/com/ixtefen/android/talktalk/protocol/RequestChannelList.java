/*
 * Wire message asking for a channel list, with a required enum Type (tag 1) plus an optional
 * byte-string Region, an unsigned 32-bit Version and a signed 32-bit ClientType (tags 2 to 4). The
 * nested RequestChannelType enum supplies the wire numbers through getValue, which Wire uses
 * instead of the enum's ordinal. Builder.build() fails while Type is null; the optional fields may
 * stay null, and the public constructor accepts any values. equals and hashCode cover all four
 * fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestChannelList extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * DEFAULT_TYPE is DefaultRequest, wire number 0. Like the other defaults, the constructors do
     * not apply it.
     */
    public static final RequestChannelType DEFAULT_TYPE = RequestChannelType.DefaultRequest;
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final RequestChannelType Type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Region;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer Version;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer ClientType;

    private RequestChannelList(Builder builder) {
        this(builder.Type, builder.Region, builder.Version, builder.ClientType);
        setBuilder(builder);
    }

    public RequestChannelList(RequestChannelType Type, ByteString Region, Integer Version, Integer ClientType) {
        this.Type = Type;
        this.Region = Region;
        this.Version = Version;
        this.ClientType = ClientType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestChannelList)) return false;
        RequestChannelList o = (RequestChannelList) other;
        return equals(Type, o.Type)
                && equals(Region, o.Region)
                && equals(Version, o.Version)
                && equals(ClientType, o.ClientType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Type contributes the enum constant's identity hash, which can differ between runs,
            // so this hash is not stable across processes.
            result = Type != null ? Type.hashCode() : 0;
            result = result * 37 + (Region != null ? Region.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestChannelList> {

        public RequestChannelType Type;
        public ByteString Region;
        public Integer Version;
        public Integer ClientType;

        public Builder() {
        }

        /**
         * A null message yields an empty builder.
         */
        public Builder(RequestChannelList message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
            this.Region = message.Region;
            this.Version = message.Version;
            this.ClientType = message.ClientType;
        }

        public Builder Type(RequestChannelType Type) {
            this.Type = Type;
            return this;
        }

        public Builder Region(ByteString Region) {
            this.Region = Region;
            return this;
        }

        public Builder Version(Integer Version) {
            this.Version = Version;
            return this;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        @Override
        public RequestChannelList build() {
            checkRequiredFields();
            return new RequestChannelList(this);
        }
    }

    /**
     * Wire numbers are set explicitly and skip values. Reordering or adding constants leaves
     * existing encodings unchanged, but changing a number changes what is sent. Most of the
     * numbers are powers of two, while 47 and 48 are not.
     */
    public enum RequestChannelType implements ProtoEnum {
        DefaultRequest(0),
        HotChannel(1),
        GarenaGame(2),
        MyChannel(4),
        MyClans(8),
        EntChannel(16),
        MyGroups(32),
        AllChannel(47),
        MyFavorChannel(48),
        MobileChannel(64),
        LiveShow(512);

        /**
         * This is the number written on the wire for the constant, returned by getValue.
         */
        private final int value;

        RequestChannelType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}
