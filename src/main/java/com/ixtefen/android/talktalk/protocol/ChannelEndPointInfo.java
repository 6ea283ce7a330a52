/*
 * Wire message telling the client where a channel's server listens: a channel id, host string and
 * TCP port, plus an optional list of SubChannelInfo entries, one per sub-channel. ChannelId and
 * TcpPort are required, as are SubChannelId, CCU and IsLive in each entry; Builder.build enforces
 * them, while the public constructors do not. Equality and hashing cover every field, and each
 * message caches its hash once computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to RequestChannelEndPoint (command 27): where the channel server listens and, when
 * asked for, the sub-channels it holds.
 */
public final class ChannelEndPointInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for null fields: id 0, an empty host, port 0 and an empty sub-channel list.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final String DEFAULT_TCPIP = "";
    public static final Integer DEFAULT_TCPPORT = 0;
    public static final List<SubChannelInfo> DEFAULT_SUBCHANNELS = Collections.emptyList();

    /**
     * Required UINT32: build throws if it is unset, and as a signed Integer ids over 2147483647
     * read back negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    /**
     * Optional host string; nothing in this class parses or checks it, and it stays null when
     * absent.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String TcpIP;

    /**
     * Required port, read as a UINT32 into an Integer; build fails when it is unset.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer TcpPort;

    /**
     * Repeated field 4, one SubChannelInfo per wire entry in order; an empty list when none were
     * sent.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = SubChannelInfo.class)
    public final List<SubChannelInfo> SubChannels;

    public ChannelEndPointInfo(Integer ChannelId, String TcpIP, Integer TcpPort, List<SubChannelInfo> SubChannels) {
        this.ChannelId = ChannelId;
        this.TcpIP = TcpIP;
        this.TcpPort = TcpPort;
        // Stored as an unmodifiable copy, and a null list becomes an empty one.
        this.SubChannels = immutableCopyOf(SubChannels);
    }

    private ChannelEndPointInfo(Builder builder) {
        // Builder path: the values pass straight through, then setBuilder brings along any unknown
        // fields the builder collected.
        this(builder.ChannelId, builder.TcpIP, builder.TcpPort, builder.SubChannels);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelEndPointInfo)) return false;
        ChannelEndPointInfo o = (ChannelEndPointInfo) other;
        return equals(ChannelId, o.ChannelId)
            && equals(TcpIP, o.TcpIP)
            && equals(TcpPort, o.TcpPort)
            && equals(SubChannels, o.SubChannels);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (TcpIP != null ? TcpIP.hashCode() : 0);
            result = result * 37 + (TcpPort != null ? TcpPort.hashCode() : 0);
            // Fields fold in as result*37 plus their hash, null counting as 0; ChannelId 5, TcpIP
            // null, TcpPort 0 and an empty SubChannels list (hash 1) give ((5*37+0)*37+0)*37+1 =
            // 253266.
            result = result * 37 + (SubChannels != null ? SubChannels.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object: fields are public and can be set directly or through the chained
     * setters, each of which returns this.
     */
    public static final class Builder extends Message.Builder<ChannelEndPointInfo> {

        public Integer ChannelId;
        public String TcpIP;
        public Integer TcpPort;
        public List<SubChannelInfo> SubChannels;

        public Builder() {
        }

        /**
         * Copies the fields of a message for editing; SubChannels becomes a fresh mutable list, so
         * changes do not reach the original.
         */
        public Builder(ChannelEndPointInfo message) {
            super(message);
            if (message == null) return;
            this.ChannelId = message.ChannelId;
            this.TcpIP = message.TcpIP;
            this.TcpPort = message.TcpPort;
            this.SubChannels = copyOf(message.SubChannels);
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder TcpIP(String TcpIP) {
            this.TcpIP = TcpIP;
            return this;
        }

        public Builder TcpPort(Integer TcpPort) {
            this.TcpPort = TcpPort;
            return this;
        }

        public Builder SubChannels(List<SubChannelInfo> SubChannels) {
            // Rejects a list that holds a null entry with a NullPointerException.
            this.SubChannels = checkForNulls(SubChannels);
            return this;
        }

        @Override
        public ChannelEndPointInfo build() {
            // Throws IllegalStateException when ChannelId or TcpPort is null; TcpIP and
            // SubChannels may stay unset.
            checkRequiredFields();
            return new ChannelEndPointInfo(this);
        }
    }

    /**
     * One sub-channel (show) of the channel.
     */
    public static final class SubChannelInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Proto defaults used in place of null fields; the required SubChannelId, CCU and IsLive
         * cannot be null in an entry made by build.
         */
        public static final Integer DEFAULT_SUBCHANNELID = 0;
        public static final String DEFAULT_TITLE = "";
        public static final Long DEFAULT_AVATAR = 0L;
        public static final String DEFAULT_AVATARURL = "";
        public static final Integer DEFAULT_SINGER = 0;
        public static final String DEFAULT_SINGERNAME = "";
        public static final Integer DEFAULT_CCU = 0;
        public static final Boolean DEFAULT_ISLIVE = false;
        public static final String DEFAULT_TENCENTGROUPID = "";
        public static final String DEFAULT_TENCENTROOMID = "";
        public static final String DEFAULT_TENCENTDATA = "";

        /**
         * Required UINT32 id; build fails when it is unset.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer SubChannelId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String title;

        /**
         * UINT64 held in a signed Long: values from 2^63 upward read back negative, so 2^64-1
         * comes back as -1.
         */
        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long avatar;

        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String avatarUrl;

        /**
         * Optional UINT32, set independently of SingerName; either may be null.
         */
        @ProtoField(tag = 5, type = Message.Datatype.UINT32)
        public final Integer singer;

        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String SingerName;

        /**
         * Required UINT32; build fails when it is unset, and values over 2147483647 would read
         * back negative.
         */
        @ProtoField(tag = 7, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer CCU;

        /**
         * Required flag: an entry made by build always carries true or false here, never null.
         */
        @ProtoField(tag = 8, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean IsLive;

        /**
         * Tags 9 to 11 are optional strings with empty-string defaults; nothing in this class
         * reads or checks them.
         */
        @ProtoField(tag = 9, type = Message.Datatype.STRING)
        public final String TencentGroupId;

        @ProtoField(tag = 10, type = Message.Datatype.STRING)
        public final String TencentRoomId;

        @ProtoField(tag = 11, type = Message.Datatype.STRING)
        public final String TencentData;

        /**
         * Takes all eleven fields in tag order and skips the required-field check that build
         * applies, so nulls given here are kept.
         */
        public SubChannelInfo(Integer SubChannelId, String title, Long avatar, String avatarUrl, Integer singer, String SingerName, Integer CCU, Boolean IsLive, String TencentGroupId, String TencentRoomId, String TencentData) {
            this.SubChannelId = SubChannelId;
            this.title = title;
            this.avatar = avatar;
            this.avatarUrl = avatarUrl;
            this.singer = singer;
            this.SingerName = SingerName;
            this.CCU = CCU;
            this.IsLive = IsLive;
            this.TencentGroupId = TencentGroupId;
            this.TencentRoomId = TencentRoomId;
            this.TencentData = TencentData;
        }

        private SubChannelInfo(Builder builder) {
            this(builder.SubChannelId, builder.title, builder.avatar, builder.avatarUrl, builder.singer, builder.SingerName, builder.CCU, builder.IsLive, builder.TencentGroupId, builder.TencentRoomId, builder.TencentData);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SubChannelInfo)) return false;
            SubChannelInfo o = (SubChannelInfo) other;
            return equals(SubChannelId, o.SubChannelId)
                && equals(title, o.title)
                && equals(avatar, o.avatar)
                && equals(avatarUrl, o.avatarUrl)
                && equals(singer, o.singer)
                && equals(SingerName, o.SingerName)
                && equals(CCU, o.CCU)
                && equals(IsLive, o.IsLive)
                && equals(TencentGroupId, o.TencentGroupId)
                && equals(TencentRoomId, o.TencentRoomId)
                && equals(TencentData, o.TencentData);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds all eleven fields in tag order as result*37 plus their hash, null counting
                // as 0; reordering these lines changes the resulting value.
                result = SubChannelId != null ? SubChannelId.hashCode() : 0;
                result = result * 37 + (title != null ? title.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (avatarUrl != null ? avatarUrl.hashCode() : 0);
                result = result * 37 + (singer != null ? singer.hashCode() : 0);
                result = result * 37 + (SingerName != null ? SingerName.hashCode() : 0);
                result = result * 37 + (CCU != null ? CCU.hashCode() : 0);
                result = result * 37 + (IsLive != null ? IsLive.hashCode() : 0);
                result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
                result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
                result = result * 37 + (TencentData != null ? TencentData.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for one entry; setters return this so calls chain, as in new
         * Builder().SubChannelId(1).CCU(0).IsLive(false).build(), which sets all three required
         * fields.
         */
        public static final class Builder extends Message.Builder<ChannelEndPointInfo.SubChannelInfo> {

            public Integer SubChannelId;
            public String title;
            public Long avatar;
            public String avatarUrl;
            public Integer singer;
            public String SingerName;
            public Integer CCU;
            public Boolean IsLive;
            public String TencentGroupId;
            public String TencentRoomId;
            public String TencentData;

            public Builder() {
            }

            /**
             * Copies every field of an existing entry, so one value can be changed and the entry
             * rebuilt.
             */
            public Builder(ChannelEndPointInfo.SubChannelInfo message) {
                super(message);
                if (message == null) return;
                this.SubChannelId = message.SubChannelId;
                this.title = message.title;
                this.avatar = message.avatar;
                this.avatarUrl = message.avatarUrl;
                this.singer = message.singer;
                this.SingerName = message.SingerName;
                this.CCU = message.CCU;
                this.IsLive = message.IsLive;
                this.TencentGroupId = message.TencentGroupId;
                this.TencentRoomId = message.TencentRoomId;
                this.TencentData = message.TencentData;
            }

            public Builder SubChannelId(Integer SubChannelId) {
                this.SubChannelId = SubChannelId;
                return this;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder avatar(Long avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder avatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder singer(Integer singer) {
                this.singer = singer;
                return this;
            }

            public Builder SingerName(String SingerName) {
                this.SingerName = SingerName;
                return this;
            }

            public Builder CCU(Integer CCU) {
                this.CCU = CCU;
                return this;
            }

            public Builder IsLive(Boolean IsLive) {
                this.IsLive = IsLive;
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
            public ChannelEndPointInfo.SubChannelInfo build() {
                // Throws IllegalStateException if SubChannelId, CCU or IsLive is null, so an entry
                // from build always has all three.
                checkRequiredFields();
                return new ChannelEndPointInfo.SubChannelInfo(this);
            }
        }
    }
}
