/*
 * Wire message with seven optional fields: a token; unsigned channel, version and child ids; a
 * signed client type; and nickname and MAC address strings. Values arrive through the
 * seven-argument constructor or through the Builder. The Builder's build() passes every field to
 * the private constructor without a required-field check, and setBuilder is then called. equals
 * compares all seven fields in declaration order, and hashCode folds them with factor 37 and
 * caches the result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Joins a channel on the channel server, command 1; the answer is a JoinChannelResult under
 * command 3. ChildId is the sub-channel.
 */
public final class JoinChannel extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults. An unset string stays null, not empty, and an
     * unset number stays null, not 0, so a null field does not equal one set to its default.
     */
    public static final String DEFAULT_TOKEN = "";
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_CHILDID = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_MACADDRESS = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Token;

    /**
     * UINT32 fields are held in signed Integers, so ids above 2147483647 read back as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer Version;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer ClientType;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ChildId;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String Nickname;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String MacAddress;

    /**
     * The arguments follow tag order 1 to 7. Four Integers and then two Strings sit next to each
     * other, so the compiler does not catch swapped neighbours of the same type.
     */
    public JoinChannel(String Token, Integer ChannelId, Integer Version, Integer ClientType, Integer ChildId, String Nickname, String MacAddress) {
        this.Token = Token;
        this.ChannelId = ChannelId;
        this.Version = Version;
        this.ClientType = ClientType;
        this.ChildId = ChildId;
        this.Nickname = Nickname;
        this.MacAddress = MacAddress;
    }

    private JoinChannel(Builder builder) {
        this(builder.Token, builder.ChannelId, builder.Version, builder.ClientType, builder.ChildId, builder.Nickname, builder.MacAddress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JoinChannel)) return false;
        JoinChannel o = (JoinChannel) other;
        return equals(Token, o.Token)
            && equals(ChannelId, o.ChannelId)
            && equals(Version, o.Version)
            && equals(ClientType, o.ClientType)
            && equals(ChildId, o.ChildId)
            && equals(Nickname, o.Nickname)
            && equals(MacAddress, o.MacAddress);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with only ChannelId 3 set: the hash starts at 0, then 0*37 + 3 = 3, then
            // each of the five later null fields multiplies it by 37, giving 3 * 37^5 = 208031871.
            // With more fields or String hashes the sum wraps around int without error.
            result = Token != null ? Token.hashCode() : 0;
            result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (ChildId != null ? ChildId.hashCode() : 0);
            result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
            result = result * 37 + (MacAddress != null ? MacAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<JoinChannel> {

        public String Token;
        public Integer ChannelId;
        public Integer Version;
        public Integer ClientType;
        public Integer ChildId;
        public String Nickname;
        public String MacAddress;

        public Builder() {
        }

        /**
         * Copies all seven fields so that one can be changed and the message rebuilt; a null
         * message leaves the builder empty.
         */
        public Builder(JoinChannel message) {
            super(message);
            if (message == null) return;
            this.Token = message.Token;
            this.ChannelId = message.ChannelId;
            this.Version = message.Version;
            this.ClientType = message.ClientType;
            this.ChildId = message.ChildId;
            this.Nickname = message.Nickname;
            this.MacAddress = message.MacAddress;
        }

        public Builder Token(String Token) {
            this.Token = Token;
            return this;
        }

        public Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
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

        public Builder ChildId(Integer ChildId) {
            this.ChildId = ChildId;
            return this;
        }

        public Builder Nickname(String Nickname) {
            this.Nickname = Nickname;
            return this;
        }

        public Builder MacAddress(String MacAddress) {
            this.MacAddress = MacAddress;
            return this;
        }

        @Override
        public JoinChannel build() {
            // No required field is checked, so a message with every field null can be built.
            return new JoinChannel(this);
        }
    }
}
