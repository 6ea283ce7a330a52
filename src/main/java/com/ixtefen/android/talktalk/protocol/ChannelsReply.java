/*
 * Carries the list of live channels as a repeated field of the nested ChannelInfo message.
 * ChannelInfo bundles one channel's ids, display data, CCU, live flag and the TCP address of its
 * server. Both classes follow the same pattern: a Builder with chained setters, a copy constructor
 * that starts from an existing message, and build() handing the builder to a private constructor.
 * Each has value equality over every field and a hash cached in the inherited hashCode field. The
 * outer message has no required field, while ChannelInfo.build() insists on its five REQUIRED
 * fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Answer to ChannelsRequest (command 31): the live channels.
 */
public final class ChannelsReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This is a fallback for readers when Channels is null; the constructor does not use it.
     */
    public static final List<ChannelInfo> DEFAULT_CHANNELS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ChannelInfo.class)
    public final List<ChannelInfo> Channels;

    public ChannelsReply(List<ChannelInfo> Channels) {
        this.Channels = immutableCopyOf(Channels);
    }

    private ChannelsReply(Builder builder) {
        this(builder.Channels);
        // Passes the builder's list through the public constructor, so both creation paths store
        // Channels the same way.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelsReply)) return false;
        ChannelsReply o = (ChannelsReply) other;
        // Order matters: the same channels in a different order are unequal.
        return equals(Channels, o.Channels);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null Channels list and an empty list both hash to 1.
            result = Channels != null ? Channels.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelsReply> {

        public List<ChannelInfo> Channels;

        public Builder() {
        }

        public Builder(ChannelsReply message) {
            super(message);
            if (message == null) return;
            this.Channels = copyOf(message.Channels);
        }

        public Builder Channels(List<ChannelInfo> Channels) {
            // A null ChannelInfo in the list fails here rather than when the reply is built.
            this.Channels = checkForNulls(Channels);
            return this;
        }

        @Override
        public ChannelsReply build() {
            // There is no required-field check, so an empty reply is valid.
            return new ChannelsReply(this);
        }
    }

    /**
     * One live channel with the address of its channel server.
     */
    public static final class ChannelInfo extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * These are defaults for readers of unset fields; the constructor stores nulls as given
         * and never substitutes them.
         */
        public static final Integer DEFAULT_CHANNELID = 0;
        public static final Integer DEFAULT_SUBCHANNELID = 0;
        public static final String DEFAULT_TITLE = "";
        public static final Long DEFAULT_COVER = 0L;
        public static final String DEFAULT_COVERURL = "";
        public static final Integer DEFAULT_SINGERID = 0;
        public static final String DEFAULT_SINGERNAME = "";
        public static final Integer DEFAULT_CCU = 0;
        /**
         * A reader falling back on this constant treats an unknown live state as false.
         */
        public static final Boolean DEFAULT_ISLIVE = false;
        public static final String DEFAULT_TCPIP = "";
        public static final Integer DEFAULT_TCPPORT = 0;
        public static final String DEFAULT_TENCENTGROUPID = "";
        public static final String DEFAULT_TENCENTROOMID = "";

        /**
         * Both ids are REQUIRED, so build() fails unless both are set.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer ChannelId;

        @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer SubChannelId;

        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String Title;

        /**
         * Cover is a uint64 held in a Long. CoverUrl is a separate optional string, and either
         * field may be absent.
         */
        @ProtoField(tag = 4, type = Message.Datatype.UINT64)
        public final Long Cover;

        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String CoverUrl;

        /**
         * SingerId and SingerName are independent optional fields, and nothing ties one to the
         * other.
         */
        @ProtoField(tag = 6, type = Message.Datatype.UINT32)
        public final Integer SingerId;

        @ProtoField(tag = 7, type = Message.Datatype.STRING)
        public final String SingerName;

        /**
         * CCU is a uint32 held in a signed Integer, so a count above Integer.MAX_VALUE would read
         * as negative.
         */
        @ProtoField(tag = 8, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer CCU;

        @ProtoField(tag = 9, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean IsLive;

        /**
         * TcpIP is optional while TcpPort is REQUIRED, so a built entry may carry a port with no
         * address. Code that reads the address has to allow for TcpIP being null.
         */
        @ProtoField(tag = 10, type = Message.Datatype.STRING)
        public final String TcpIP;

        @ProtoField(tag = 11, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer TcpPort;

        @ProtoField(tag = 12, type = Message.Datatype.STRING)
        public final String TencentGroupId;

        @ProtoField(tag = 13, type = Message.Datatype.STRING)
        public final String TencentRoomId;

        /**
         * The constructor takes thirteen parameters in tag order and stores them as given, with no
         * required-field check. Only the Builder path enforces the REQUIRED fields.
         */
        public ChannelInfo(Integer ChannelId, Integer SubChannelId, String Title, Long Cover, String CoverUrl, Integer SingerId, String SingerName, Integer CCU, Boolean IsLive, String TcpIP, Integer TcpPort, String TencentGroupId, String TencentRoomId) {
            this.ChannelId = ChannelId;
            this.SubChannelId = SubChannelId;
            this.Title = Title;
            this.Cover = Cover;
            this.CoverUrl = CoverUrl;
            this.SingerId = SingerId;
            this.SingerName = SingerName;
            this.CCU = CCU;
            this.IsLive = IsLive;
            this.TcpIP = TcpIP;
            this.TcpPort = TcpPort;
            this.TencentGroupId = TencentGroupId;
            this.TencentRoomId = TencentRoomId;
        }

        private ChannelInfo(Builder builder) {
            this(builder.ChannelId, builder.SubChannelId, builder.Title, builder.Cover, builder.CoverUrl, builder.SingerId, builder.SingerName, builder.CCU, builder.IsLive, builder.TcpIP, builder.TcpPort, builder.TencentGroupId, builder.TencentRoomId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ChannelInfo)) return false;
            ChannelInfo o = (ChannelInfo) other;
            // Compares all thirteen fields in tag order and stops at the first mismatch; null
            // equals only null.
            return equals(ChannelId, o.ChannelId)
                && equals(SubChannelId, o.SubChannelId)
                && equals(Title, o.Title)
                && equals(Cover, o.Cover)
                && equals(CoverUrl, o.CoverUrl)
                && equals(SingerId, o.SingerId)
                && equals(SingerName, o.SingerName)
                && equals(CCU, o.CCU)
                && equals(IsLive, o.IsLive)
                && equals(TcpIP, o.TcpIP)
                && equals(TcpPort, o.TcpPort)
                && equals(TencentGroupId, o.TencentGroupId)
                && equals(TencentRoomId, o.TencentRoomId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the thirteen fields in tag order with multiplier 37, with each null adding
                // 0. The int arithmetic can overflow and wrap, which only scrambles the hash
                // further. A final result of 0 is recomputed on every call, since 0 marks the
                // cache as empty.
                result = ChannelId != null ? ChannelId.hashCode() : 0;
                result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
                result = result * 37 + (Title != null ? Title.hashCode() : 0);
                result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
                result = result * 37 + (CoverUrl != null ? CoverUrl.hashCode() : 0);
                result = result * 37 + (SingerId != null ? SingerId.hashCode() : 0);
                result = result * 37 + (SingerName != null ? SingerName.hashCode() : 0);
                result = result * 37 + (CCU != null ? CCU.hashCode() : 0);
                result = result * 37 + (IsLive != null ? IsLive.hashCode() : 0);
                result = result * 37 + (TcpIP != null ? TcpIP.hashCode() : 0);
                result = result * 37 + (TcpPort != null ? TcpPort.hashCode() : 0);
                result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
                result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * These mirror the message fields and stay public and mutable until build() passes them to
         * the final fields.
         */
        public static final class Builder extends Message.Builder<ChannelsReply.ChannelInfo> {

            public Integer ChannelId;
            public Integer SubChannelId;
            public String Title;
            public Long Cover;
            public String CoverUrl;
            public Integer SingerId;
            public String SingerName;
            public Integer CCU;
            public Boolean IsLive;
            public String TcpIP;
            public Integer TcpPort;
            public String TencentGroupId;
            public String TencentRoomId;

            public Builder() {
            }

            public Builder(ChannelsReply.ChannelInfo message) {
                super(message);
                // Starting from an existing entry lets a caller change a few fields and build
                // again. A null message gives an empty builder, which fails build() until the
                // required fields are set.
                if (message == null) return;
                this.ChannelId = message.ChannelId;
                this.SubChannelId = message.SubChannelId;
                this.Title = message.Title;
                this.Cover = message.Cover;
                this.CoverUrl = message.CoverUrl;
                this.SingerId = message.SingerId;
                this.SingerName = message.SingerName;
                this.CCU = message.CCU;
                this.IsLive = message.IsLive;
                this.TcpIP = message.TcpIP;
                this.TcpPort = message.TcpPort;
                this.TencentGroupId = message.TencentGroupId;
                this.TencentRoomId = message.TencentRoomId;
            }

            public Builder ChannelId(Integer ChannelId) {
                this.ChannelId = ChannelId;
                return this;
            }

            public Builder SubChannelId(Integer SubChannelId) {
                this.SubChannelId = SubChannelId;
                return this;
            }

            public Builder Title(String Title) {
                this.Title = Title;
                return this;
            }

            public Builder Cover(Long Cover) {
                this.Cover = Cover;
                return this;
            }

            public Builder CoverUrl(String CoverUrl) {
                this.CoverUrl = CoverUrl;
                return this;
            }

            public Builder SingerId(Integer SingerId) {
                this.SingerId = SingerId;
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

            /**
             * IsLive is REQUIRED, so passing null here leaves build() failing.
             */
            public Builder IsLive(Boolean IsLive) {
                this.IsLive = IsLive;
                return this;
            }

            public Builder TcpIP(String TcpIP) {
                this.TcpIP = TcpIP;
                return this;
            }

            /**
             * TcpPort is a uint32 held in an Integer, and nothing here checks that it lies in the
             * TCP port range.
             */
            public Builder TcpPort(Integer TcpPort) {
                this.TcpPort = TcpPort;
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

            @Override
            public ChannelsReply.ChannelInfo build() {
                // Fails unless ChannelId, SubChannelId, CCU, IsLive and TcpPort are all non-null.
                // The string fields, Cover and SingerId may stay null.
                checkRequiredFields();
                return new ChannelsReply.ChannelInfo(this);
            }
        }
    }
}
