/*
 * Defines an immutable protobuf message, serialized through the Wire library, that carries a
 * GameTeamData team, a required channel number, an optional subchannel number and an optional
 * byte-string domain. Callers either pass all four values to the public constructor or fill the
 * nested Builder and call build, which checks required fields first. Equality and a lazily cached
 * hash both use all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkInvite extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Wire default values; the constructors never substitute them, so an unset field stays null.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final ByteString DEFAULT_DOMAIN = ByteString.EMPTY;
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 1)
    public final GameTeamData Team;
    /**
     * Tag 2 is UINT32 held in a signed Integer, so values above 2147483647 read as negative in
     * Java.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.UINT32, tag = 2)
    public final Integer ChannelId;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 3)
    public final Integer SubchannelId;
    @ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 4)
    public final ByteString Domain;

    public TalkInvite(GameTeamData Team, Integer channelId, Integer SubchannelId, ByteString Domain) {
        this.Team = Team;
        this.ChannelId = channelId;
        this.SubchannelId = SubchannelId;
        this.Domain = Domain;
    }

    private TalkInvite(TalkInvite.Builder builder)
    {
        // Values are copied first; setBuilder then lets the base Message keep what it takes from
        // the builder, such as unknown fields.
        this(builder.Team, builder.ChannelId, builder.SubchannelId, builder.Domain);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof TalkInvite))
        {
            flag = false;
        } else
        {
            TalkInvite talkinvite = (TalkInvite)obj;
            // Each comparison goes through the base Message's null-safe equals, so two null fields
            // count as equal.
            flag = equals(Team, talkinvite.Team) && equals(ChannelId, talkinvite.ChannelId) && equals(SubchannelId, talkinvite.SubchannelId) && equals(Domain, talkinvite.Domain);
        }
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        // Zero marks an uncomputed cache, so a message whose hash really is 0 recomputes it on
        // every call.
        if(i == 0)
        {
            int j = (Team != null ? Team.hashCode() : 0) * 37;
            j = ((ChannelId != null ? ChannelId.hashCode() : 0) + j) * 37;
            // Example: with only ChannelId 5 set, j becomes 0 then (5 + 0) * 37 = 185, and i is
            // 185 * 37 + 0 = 6845.
            i = ((SubchannelId != null ? SubchannelId.hashCode() : 0) + j) * 37 + (Domain != null ? Domain.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TalkInvite> {

        public GameTeamData Team;
        public Integer ChannelId;
        public Integer SubchannelId;
        public ByteString Domain;

        public TalkInvite.Builder ChannelId(Integer channelid)
        {
            ChannelId = channelid;
            return this;
        }

        public TalkInvite.Builder Domain(ByteString byteString)
        {
            Domain = byteString;
            return this;
        }

        public TalkInvite.Builder SubchannelId(Integer integer)
        {
            SubchannelId = integer;
            return this;
        }

        public TalkInvite.Builder Team(GameTeamData pars1)
        {
            Team = pars1;
            return this;
        }

        public Builder()
        {
        }

        public Builder(TalkInvite message)
        {
            super(message);
            // A null message leaves every builder field unset.
            if(message != null)
            {
                Team = message.Team;
                ChannelId = message.ChannelId;
                SubchannelId = message.SubchannelId;
                Domain = message.Domain;
            }
        }

        @Override
        public TalkInvite build()
        {
            // Throws while Team or ChannelId is still null, before any message is constructed.
            checkRequiredFields();
            return new TalkInvite(this);
        }
    }
}
