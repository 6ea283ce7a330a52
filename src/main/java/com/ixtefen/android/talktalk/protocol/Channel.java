/*
 * Wire protocol-buffer message describing a channel with twelve fields, of which only channelid is
 * required. The others cover byte strings, a 64-bit unsigned value and several 32-bit unsigned
 * values, each left null when unset. Builder gathers values through chained setters and build
 * checks channelid before copying them with the builder's unknown fields into the immutable
 * message. The public constructor takes all twelve values positionally and skips that check.
 * equals compares every declared field, and hashCode folds all twelve in tag order with multiplier
 * 37 and caches the result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Channel extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults a reader may substitute for unset fields; the constructors never apply them, so
     * unset fields remain null.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final Long DEFAULT_ICON = 0L;
    public static final ByteString DEFAULT_MEMO = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPEID = 0;
    public static final Integer DEFAULT_OWNERID = 0;
    public static final Integer DEFAULT_CHANNELOP = 0;
    public static final Integer DEFAULT_ENTRYID = 0;
    public static final Integer DEFAULT_SERVERID = 0;
    public static final Integer DEFAULT_VER = 0;
    public static final Integer DEFAULT_CREATEDATE = 0;
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;

    /**
     * Of the twelve tags, only channelid is marked REQUIRED, so it is the only field build checks.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer channelid;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString title;

    /**
     * UINT64 carried in a Long: values above Long.MAX_VALUE appear negative, and the uint32
     * Integer fields below behave the same above Integer.MAX_VALUE.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long icon;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString memo;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer typeid;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer ownerid;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer channelop;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer entryid;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer serverid;

    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer ver;

    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer createdate;

    @ProtoField(tag = 12, type = Datatype.BYTES)
    public final ByteString region;

    /**
     * Arguments follow tag order 1 to 12; many share a type, so a misplaced argument compiles
     * without complaint.
     */
    public Channel(Integer channelid, ByteString title, Long icon, ByteString memo, Integer typeid, Integer ownerid,
                   Integer channelop, Integer entryid, Integer serverid, Integer ver, Integer createdate, ByteString region) {

        this.channelid = channelid;
        this.title = title;
        this.icon = icon;
        this.memo = memo;
        this.typeid = typeid;
        this.ownerid = ownerid;
        this.channelop = channelop;
        this.entryid = entryid;
        this.serverid = serverid;
        this.ver = ver;
        this.createdate = createdate;
        this.region = region;
    }

    private Channel(Channel.Builder builder) {

        this(builder.channelid, builder.title, builder.icon, builder.memo, builder.typeid, builder.ownerid, builder
                .channelop, builder.entryid, builder.serverid, builder.ver, builder.createdate, builder.region);
        // Copies the builder's unknown fields into the message so re-encoding keeps tags this
        // class doesn't declare.
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {

        boolean result;
        // Every declared field takes part, and each pair goes through the inherited null-tolerant
        // equals; unknown fields are not compared.
        if (other == this) {
            result = true;
        } else if (!(other instanceof Channel)) {
            result = false;
        } else if (!this.equals(this.channelid, ((Channel) other).channelid) || !this.equals(this.title, ((Channel)
                other).title) || !this.equals(this.icon, ((Channel) other).icon) || !this.equals(this.memo, ((
                Channel) other).memo) || !this.equals(this.typeid, ((Channel) other).typeid) || !this.equals(this
                .ownerid, ((Channel) other).ownerid) || !this.equals(this.channelop, ((Channel) other).channelop) ||
                !this.equals(this.entryid, ((Channel) other).entryid) || !this.equals(this.serverid, ((Channel)
                        other).serverid) || !this.equals(this.ver, ((Channel) other).ver) || !this.equals(this
                .createdate, ((Channel) other).createdate) || !this.equals(this.region, ((Channel) other).region)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {

        int regionHash = 0;
        int result = this.hashCode;
        // Zero marks an empty cache; if the real hash is zero it is recomputed on every call, with
        // the same outcome.
        if (result == 0) {

            int multiplier = 37;
            // Each line multiplies the running total by 37 and adds the next field's hash, so
            // channelid is multiplied eleven times; with only ver=1 and createdate=2 set, the
            // result is (1*37+2)*37+0 = 1443.
            int hash = this.channelid != null ? this.channelid.hashCode() : 0;
            hash = (hash * multiplier) + (this.title != null ? this.title.hashCode() : 0);
            int accumulated = (hash * multiplier) + (this.icon != null ? this.icon.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.memo != null ? this.memo.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.typeid != null ? this.typeid.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.ownerid != null ? this.ownerid.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.channelop != null ? this.channelop.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.entryid != null ? this.entryid.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.serverid != null ? this.serverid.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.ver != null ? this.ver.hashCode() : 0);
            accumulated = (accumulated * multiplier) + (this.createdate != null ? this.createdate.hashCode() : 0);
            if (this.region != null) {

                regionHash = this.region.hashCode();
            }

            result = (accumulated * multiplier) + regionHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<Channel> {

        public Integer channelid;
        public ByteString title;
        public Long icon;
        public ByteString memo;
        public Integer typeid;
        public Integer ownerid;
        public Integer channelop;
        public Integer entryid;
        public Integer serverid;
        public Integer ver;
        public Integer createdate;
        public ByteString region;

        public Builder() {
        }

        public Builder(Channel message) {

            // super(message) copies the source's unknown fields; a null source leaves every field
            // null.
            super(message);
            if (message != null) {

                this.channelid = message.channelid;
                this.title = message.title;
                this.icon = message.icon;
                this.memo = message.memo;
                this.typeid = message.typeid;
                this.ownerid = message.ownerid;
                this.channelop = message.channelop;
                this.entryid = message.entryid;
                this.serverid = message.serverid;
                this.ver = message.ver;
                this.createdate = message.createdate;
                this.region = message.region;
            }
        }

        /**
         * Each setter assigns one field and returns the same builder, so calls can be chained
         * before build; passing null clears the field.
         */
        public Channel.Builder channelid(Integer channelid) {

            this.channelid = channelid;
            return this;
        }

        public Channel.Builder title(ByteString title) {

            this.title = title;
            return this;
        }

        public Channel.Builder icon(Long icon) {

            this.icon = icon;
            return this;
        }

        public Channel.Builder memo(ByteString memo) {

            this.memo = memo;
            return this;
        }

        public Channel.Builder typeid(Integer typeid) {

            this.typeid = typeid;
            return this;
        }

        public Channel.Builder ownerid(Integer ownerid) {

            this.ownerid = ownerid;
            return this;
        }

        public Channel.Builder channelop(Integer channelop) {

            this.channelop = channelop;
            return this;
        }

        public Channel.Builder entryid(Integer entryid) {

            this.entryid = entryid;
            return this;
        }

        public Channel.Builder serverid(Integer serverid) {

            this.serverid = serverid;
            return this;
        }

        public Channel.Builder ver(Integer ver) {

            this.ver = ver;
            return this;
        }

        public Channel.Builder createdate(Integer createdate) {

            this.createdate = createdate;
            return this;
        }

        public Channel.Builder region(ByteString region) {

            this.region = region;
            return this;
        }

        @Override
        public Channel build() {

            // Throws IllegalStateException only when channelid is null; the other eleven fields
            // may all be unset.
            this.checkRequiredFields();
            return new Channel(this);
        }
    }
}
