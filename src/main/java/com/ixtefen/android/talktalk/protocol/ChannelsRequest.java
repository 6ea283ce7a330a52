/*
 * Immutable Wire protocol buffer message for a channels request, with three required int32 fields
 * (Type, Cursor, PageSize) and optional Region bytes, client type and version. A Builder collects
 * the values, and build checks that the three required ones are set. The private constructor then
 * copies them, along with the builder's unknown fields, into the final fields. equals and hashCode
 * cover all six fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChannelsRequest extends Message {

    /**
     * Proto default values. Unset fields remain null in the message, so readers must substitute
     * these themselves.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_CURSOR = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_VERSION = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Cursor;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer PageSize;
    /**
     * Region is raw bytes, not a string. ByteString equality compares contents, so two requests
     * whose Region bytes match compare equal.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString Region;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ClientType;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Version;

    /**
     * Sets the fields as given, without checking Type, Cursor or PageSize the way build does.
     */
    public ChannelsRequest(Integer Type, Integer Cursor, Integer PageSize, ByteString Region,
                           Integer ClientType, Integer Version) {
        this.Type = Type;
        this.Cursor = Cursor;
        this.PageSize = PageSize;
        this.Region = Region;
        this.ClientType = ClientType;
        this.Version = Version;
    }

    private ChannelsRequest(Builder builder) {
        this(builder.Type, builder.Cursor, builder.PageSize, builder.Region, builder.ClientType,
                builder.Version);
        // Carries the builder's unknown fields into the message so they are kept on re-encode.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChannelsRequest)) return false;
        ChannelsRequest other = (ChannelsRequest) o;
        return equals(Type, other.Type)
                && equals(Cursor, other.Cursor)
                && equals(PageSize, other.PageSize)
                && equals(Region, other.Region)
                && equals(ClientType, other.ClientType)
                && equals(Version, other.Version);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty. For example, Type 1, Cursor 0, PageSize 20 and the rest
        // null give 1, then 37, then 1369 + 20 = 1389, then 51393, 1901541 and finally 70357017.
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            result = result * 37 + (Cursor != null ? Cursor.hashCode() : 0);
            result = result * 37 + (PageSize != null ? PageSize.hashCode() : 0);
            result = result * 37 + (Region != null ? Region.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelsRequest> {

        public Integer Type;
        public Integer Cursor;
        public Integer PageSize;
        public ByteString Region;
        public Integer ClientType;
        public Integer Version;

        /**
         * Copies field references from message, and super(message) brings its unknown fields; a
         * null message leaves every field null.
         */
        public Builder(ChannelsRequest message) {
            super(message);
            if (message == null) return;
            this.Type = message.Type;
            this.Cursor = message.Cursor;
            this.PageSize = message.PageSize;
            this.Region = message.Region;
            this.ClientType = message.ClientType;
            this.Version = message.Version;
        }

        public Builder() {
        }

        public Builder Type(Integer Type) {
            this.Type = Type;
            return this;
        }

        public Builder Cursor(Integer Cursor) {
            this.Cursor = Cursor;
            return this;
        }

        public Builder PageSize(Integer PageSize) {
            this.PageSize = PageSize;
            return this;
        }

        public Builder Region(ByteString Region) {
            this.Region = Region;
            return this;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        public Builder Version(Integer Version) {
            this.Version = Version;
            return this;
        }

        @Override
        public ChannelsRequest build() {
            // Throws when Type, Cursor or PageSize is null; the other three may stay null.
            checkRequiredFields();
            return new ChannelsRequest(this);
        }
    }
}
