/*
 * Describes one sub-channel inside a channel as an immutable Wire protobuf message. The channel
 * and sub-channel ids are REQUIRED; icon, user limit, password bytes, game icon and title are
 * optional. Builder.build() checks the required pair before creating the message, while the public
 * constructor accepts anything. equals and a cached hashCode combine all seven fields in tag order
 * with null-safe handling.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Defines the information of a sub channel.
 */
public final class SubChannel extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. Nothing here applies them, so unset fields remain null on the
     * message.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Long DEFAULT_ICON = 0L;
    /**
     * userlimit is INT32, the only signed numeric field, so negative limits are representable.
     * icon and game_icon are UINT64 and therefore Long.
     */
    public static final Integer DEFAULT_USERLIMIT = 0;
    public static final ByteString DEFAULT_PASSWORD = ByteString.EMPTY;
    public static final Long DEFAULT_GAME_ICON = 0L;
    public static final String DEFAULT_TITLE = "";

    /**
     * channel ID
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer channelid;

    /**
     * sub channel ID
     */
    @ProtoField(label = REQUIRED, tag = 2, type = UINT32)
    public final Integer subchannelid;

    /**
     * icon resource id
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long icon;

    /**
     * limit of number of users in the channel
     */
    @ProtoField(tag = 4, type = INT32)
    public final Integer userlimit;

    /**
     * Raw bytes rather than a String. The content is compared and hashed like every other field.
     */
    @ProtoField(tag = 5, type = BYTES)
    public final ByteString password;

    @ProtoField(tag = 6, type = UINT64)
    public final Long game_icon;

    @ProtoField(tag = 7, type = STRING)
    public final String title;

    /**
     * Stores values unchecked, so channelid or subchannelid can be null here; only Builder.build()
     * rejects that.
     */
    public SubChannel(Integer channelid, Integer subchannelid, Long icon, Integer userlimit, ByteString password, Long game_icon, String title) {
        this.channelid = channelid;
        this.subchannelid = subchannelid;
        this.icon = icon;
        this.userlimit = userlimit;
        this.password = password;
        this.game_icon = game_icon;
        this.title = title;
    }

    private SubChannel(Builder builder) {
        this(builder.channelid, builder.subchannelid, builder.icon, builder.userlimit, builder.password, builder.game_icon, builder.title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SubChannel)) return false;
        SubChannel o = (SubChannel) other;
        // Two sub-channels are equal only if all seven fields match, not just the id pair, so a
        // differing title or icon makes them unequal.
        return equals(channelid, o.channelid)
                && equals(subchannelid, o.subchannelid)
                && equals(icon, o.icon)
                && equals(userlimit, o.userlimit)
                && equals(password, o.password)
                && equals(game_icon, o.game_icon)
                && equals(title, o.title);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. Example: channelid
        // 1, subchannelid 2, rest null gives 1, then 1×37+2 = 39, then five more ×37 steps give 39
        // × 69343957 = 2704414323, which wraps in int arithmetic to -1590552973.
        int result = hashCode;
        if (result == 0) {
            int hashCode = 0;
            hashCode = hashCode * 37 + (channelid != null ? channelid.hashCode() : 0);
            hashCode = hashCode * 37 + (subchannelid != null ? subchannelid.hashCode() : 0);
            hashCode = hashCode * 37 + (icon != null ? icon.hashCode() : 0);
            hashCode = hashCode * 37 + (userlimit != null ? userlimit.hashCode() : 0);
            hashCode = hashCode * 37 + (password != null ? password.hashCode() : 0);
            hashCode = hashCode * 37 + (game_icon != null ? game_icon.hashCode() : 0);
            hashCode = hashCode * 37 + (title != null ? title.hashCode() : 0);
            result = hashCode;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubChannel> {

        public Integer channelid;
        public Integer subchannelid;
        public Long icon;
        public Integer userlimit;
        public ByteString password;
        public Long game_icon;
        public String title;

        public Builder() {
        }

        /**
         * Copies all seven fields from a message for editing. A null message leaves them unset.
         */
        public Builder(SubChannel message) {
            super(message);
            if (message == null) return;
            channelid = message.channelid;
            subchannelid = message.subchannelid;
            icon = message.icon;
            userlimit = message.userlimit;
            password = message.password;
            game_icon = message.game_icon;
            title = message.title;
        }

        public Builder channelid(Integer channelid) {
            this.channelid = channelid;
            return this;
        }

        public Builder subchannelid(Integer subchannelid) {
            this.subchannelid = subchannelid;
            return this;
        }

        public Builder icon(Long icon) {
            this.icon = icon;
            return this;
        }

        public Builder userlimit(Integer userlimit) {
            this.userlimit = userlimit;
            return this;
        }

        public Builder password(ByteString password) {
            this.password = password;
            return this;
        }

        public Builder game_icon(Long game_icon) {
            this.game_icon = game_icon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public SubChannel build() {
            // Fails if channelid or subchannelid is still null, so a SubChannel made by build()
            // always carries both ids.
            checkRequiredFields();
            return new SubChannel(this);
        }
    }
}
