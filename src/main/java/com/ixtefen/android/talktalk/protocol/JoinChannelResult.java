/*
 * Wire protobuf message for the reply to a channel join, with a nested message for the joined
 * sub-channel. Callers fill the public Builder fields or chain its setters, and build() runs
 * checkRequiredFields before passing the builder to the private constructor, which copies each
 * field into a final field. The nested JoinSubChannelResult follows the same builder-then-build
 * path for its single required SubChannelId and is embedded here as tag 2. equals compares field
 * by field, and hashCode folds the fields into a value kept in the inherited hashCode field, so
 * the value is worked out once per instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to JoinChannel (command 3). IP and Port are the audio cast server and
 * videoCastServIp/videoCastServPort the video one, IPv4 addresses as ints; UdpToken is the key
 * for logging in there. The flower fields are in seconds.
 */
public final class JoinChannelResult extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Optional fields that are absent stay null in the message, and these DEFAULT_ values are what
     * a reader uses in their place.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_IP = 0;
    public static final Integer DEFAULT_PORT = 0;
    public static final Integer DEFAULT_VIDEOCASTSERVIP = 0;
    public static final Integer DEFAULT_VIDEOCASTSERVPORT = 0;
    public static final String DEFAULT_UDPTOKEN = "";
    public static final Integer DEFAULT_FLOWERSINSECONDS = 0;
    public static final Integer DEFAULT_FLOWERSINTERVAL = 0;

    /**
     * The tag is the protobuf field number on the wire, so renumbering it breaks decoding of the
     * server's bytes. REQUIRED is enforced only by Builder.build() through checkRequiredFields;
     * the public constructor accepts null.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    /**
     * With no type attribute the field is a nested message. The field and the nested class share a
     * name, and Java resolves the name by context: it is the type in declarations and the field in
     * expressions.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final JoinSubChannelResult JoinSubChannelResult;

    /**
     * A UINT32 is held in a signed Integer, so a wire value above 2,147,483,647 reads back
     * negative: 4,000,000,000 arrives as -294,967,296. Mask it with & 0xFFFFFFFFL before using it
     * as an unsigned number.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer IP;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer Port;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer videoCastServIp;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer videoCastServPort;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String UdpToken;

    /**
     * Optional like the fields above it, so it is null when the server leaves it out.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer FlowersInSeconds;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer FlowersInterval;

    /**
     * Assigns the arguments with no checks, so unlike build() it lets the required ChannelId and
     * JoinSubChannelResult be null.
     */
    public JoinChannelResult(Integer ChannelId, JoinSubChannelResult JoinSubChannelResult, Integer IP, Integer Port, Integer videoCastServIp, Integer videoCastServPort, String UdpToken, Integer FlowersInSeconds, Integer FlowersInterval) {
        this.ChannelId = ChannelId;
        this.JoinSubChannelResult = JoinSubChannelResult;
        this.IP = IP;
        this.Port = Port;
        this.videoCastServIp = videoCastServIp;
        this.videoCastServPort = videoCastServPort;
        this.UdpToken = UdpToken;
        this.FlowersInSeconds = FlowersInSeconds;
        this.FlowersInterval = FlowersInterval;
    }

    /**
     * Reached only from Builder.build(), after the required-field check has passed; setBuilder
     * then hands the builder to the Message base.
     */
    private JoinChannelResult(Builder builder) {
        this(builder.ChannelId, builder.JoinSubChannelResult, builder.IP, builder.Port, builder.videoCastServIp, builder.videoCastServPort, builder.UdpToken, builder.FlowersInSeconds, builder.FlowersInterval);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JoinChannelResult)) return false;
        JoinChannelResult o = (JoinChannelResult) other;
        // The inherited equals(a, b) helper treats two nulls as equal. The nested result is
        // compared through its own equals, which looks only at SubChannelId.
        return equals(ChannelId, o.ChannelId)
            && equals(JoinSubChannelResult, o.JoinSubChannelResult)
            && equals(IP, o.IP)
            && equals(Port, o.Port)
            && equals(videoCastServIp, o.videoCastServIp)
            && equals(videoCastServPort, o.videoCastServPort)
            && equals(UdpToken, o.UdpToken)
            && equals(FlowersInSeconds, o.FlowersInSeconds)
            && equals(FlowersInterval, o.FlowersInterval);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A result of 0 means not yet computed. A message whose fields fold to 0 is therefore
        // recomputed on every call, though it gets the same answer each time.
        if (result == 0) {
            // A null field counts as 0 and each further field multiplies the running value by 37.
            // The int arithmetic wraps on overflow, which does no harm to a hash.
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (JoinSubChannelResult != null ? JoinSubChannelResult.hashCode() : 0);
            result = result * 37 + (IP != null ? IP.hashCode() : 0);
            result = result * 37 + (Port != null ? Port.hashCode() : 0);
            result = result * 37 + (videoCastServIp != null ? videoCastServIp.hashCode() : 0);
            result = result * 37 + (videoCastServPort != null ? videoCastServPort.hashCode() : 0);
            result = result * 37 + (UdpToken != null ? UdpToken.hashCode() : 0);
            result = result * 37 + (FlowersInSeconds != null ? FlowersInSeconds.hashCode() : 0);
            result = result * 37 + (FlowersInterval != null ? FlowersInterval.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The fields are public and mutable and can be set directly or through the chaining setters.
     * Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<JoinChannelResult> {

        public Integer ChannelId;
        public JoinSubChannelResult JoinSubChannelResult;
        public Integer IP;
        public Integer Port;
        public Integer videoCastServIp;
        public Integer videoCastServPort;
        public String UdpToken;
        public Integer FlowersInSeconds;
        public Integer FlowersInterval;

        public Builder() {
        }

        /**
         * Starts from an existing message so that one field can be changed and the message
         * rebuilt. A null message leaves every field null, as the no-argument constructor does.
         */
        public Builder(JoinChannelResult message) {
            super(message);
            if (message == null) return;
            this.ChannelId = message.ChannelId;
            this.JoinSubChannelResult = message.JoinSubChannelResult;
            this.IP = message.IP;
            this.Port = message.Port;
            this.videoCastServIp = message.videoCastServIp;
            this.videoCastServPort = message.videoCastServPort;
            this.UdpToken = message.UdpToken;
            this.FlowersInSeconds = message.FlowersInSeconds;
            this.FlowersInterval = message.FlowersInterval;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public Builder JoinSubChannelResult(JoinSubChannelResult JoinSubChannelResult) {
            this.JoinSubChannelResult = JoinSubChannelResult;
            return this;
        }

        public Builder IP(Integer IP) {
            this.IP = IP;
            return this;
        }

        public Builder Port(Integer Port) {
            this.Port = Port;
            return this;
        }

        public Builder videoCastServIp(Integer videoCastServIp) {
            this.videoCastServIp = videoCastServIp;
            return this;
        }

        public Builder videoCastServPort(Integer videoCastServPort) {
            this.videoCastServPort = videoCastServPort;
            return this;
        }

        public Builder UdpToken(String UdpToken) {
            this.UdpToken = UdpToken;
            return this;
        }

        public Builder FlowersInSeconds(Integer FlowersInSeconds) {
            this.FlowersInSeconds = FlowersInSeconds;
            return this;
        }

        public Builder FlowersInterval(Integer FlowersInterval) {
            this.FlowersInterval = FlowersInterval;
            return this;
        }

        @Override
        public JoinChannelResult build() {
            // Throws when ChannelId or JoinSubChannelResult is still null, so a builder lacking
            // either never produces a message.
            checkRequiredFields();
            return new JoinChannelResult(this);
        }
    }

    /**
     * The sub-channel that was joined.
     */
    public static final class JoinSubChannelResult extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_SUBCHANNELID = 0;

        /**
         * Required, and checked only when the nested Builder.build() runs.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
        public final Integer SubChannelId;

        /**
         * Like the outer public constructor, this performs no required-field check.
         */
        public JoinSubChannelResult(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
        }

        private JoinSubChannelResult(Builder builder) {
            this(builder.SubChannelId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof JoinSubChannelResult)) return false;
            JoinSubChannelResult o = (JoinSubChannelResult) other;
            return equals(SubChannelId, o.SubChannelId);
        }

        @Override
        public int hashCode() {
            // Caching works as in the outer hashCode. A null or zero SubChannelId gives 0, which
            // is never stored.
            int result = hashCode;
            if (result == 0) {
                result = SubChannelId != null ? SubChannelId.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<JoinChannelResult.JoinSubChannelResult> {

            public Integer SubChannelId;

            public Builder() {
            }

            public Builder(JoinChannelResult.JoinSubChannelResult message) {
                super(message);
                if (message == null) return;
                this.SubChannelId = message.SubChannelId;
            }

            public Builder SubChannelId(Integer SubChannelId) {
                this.SubChannelId = SubChannelId;
                return this;
            }

            @Override
            public JoinChannelResult.JoinSubChannelResult build() {
                // Throws when SubChannelId is null, before any message is created.
                checkRequiredFields();
                return new JoinChannelResult.JoinSubChannelResult(this);
            }
        }
    }
}
