/*
 * Carries a gift-banner notification as a Wire protobuf message: sender and receiver names, gift
 * id and amount, channel, sub-channel and channel name, plus an optional VIP flag and badge.
 * Callers fill a Builder field by field. Then build checks that all seven REQUIRED fields are set
 * before the private constructor assigns them to final fields. The public constructor takes the
 * same values but skips that check. equals and hashCode both cover all nine fields in declaration
 * order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GiftBannerNotifyReply extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults, so an unset optional IsVIP or Badge stays null
	 * on the built message.
	 */
	public static final Integer DEFAULT_GIFTID = 0;
	public static final Integer DEFAULT_AMOUNT = 0;
	public static final Integer DEFAULT_CHANNELID = 0;
	public static final Integer DEFAULT_SUBCHANNELID = 0;
	public static final Boolean DEFAULT_ISVIP = false;
	public static final Long DEFAULT_BADGE = 0L;
	public static final String DEFAULT_FROMNAME = "";
	public static final String DEFAULT_TONAME = "";
	public static final String DEFAULT_CHANNELNAME = "";

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String FromName;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String ToName;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
	public final Integer GiftId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
	public final Integer Amount;

	/**
	 * This field is UINT32 on the wire but is held in a signed Integer, so a value above
	 * 2147483647 shows up negative in Java.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
	public final Integer ChannelId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
	public final String ChannelName;

	@ProtoField(tag = 8, type = Message.Datatype.BOOL)
	public final Boolean IsVIP;

	/**
	 * This field is UINT64 held in a signed Long, so values above Long.MAX_VALUE read as negative.
	 */
	@ProtoField(tag = 9, type = Message.Datatype.UINT64)
	public final Long Badge;

	public GiftBannerNotifyReply(String FromName, String ToName, Integer GiftId, Integer Amount, Integer ChannelId, Integer SubChannelId, String ChannelName, Boolean IsVIP, Long Badge) {
		this.FromName = FromName;
		this.ToName = ToName;
		this.GiftId = GiftId;
		this.Amount = Amount;
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.ChannelName = ChannelName;
		this.IsVIP = IsVIP;
		this.Badge = Badge;
	}

	private GiftBannerNotifyReply(Builder b) {
		// This constructor delegates to the public one, so both paths assign the fields in exactly
		// the same way.
		this(b.FromName, b.ToName, b.GiftId, b.Amount, b.ChannelId, b.SubChannelId, b.ChannelName, b.IsVIP, b.Badge);
		setBuilder(b);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GiftBannerNotifyReply))
			return false;
		GiftBannerNotifyReply o = (GiftBannerNotifyReply) other;
		// A field added to the message must be added here and in hashCode alike, so that equal
		// banners always share a hash.
		return equals(FromName, o.FromName)
				&& equals(ToName, o.ToName)
				&& equals(GiftId, o.GiftId)
				&& equals(Amount, o.Amount)
				&& equals(ChannelId, o.ChannelId)
				&& equals(SubChannelId, o.SubChannelId)
				&& equals(ChannelName, o.ChannelName)
				&& equals(IsVIP, o.IsVIP)
				&& equals(Badge, o.Badge);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, where zero means not yet computed.
		// Each field folds in as result*37 plus its own hash, a null field counting as 0, and int
		// overflow wraps silently. For example, with only Amount = 2 set, the five later fields
		// each multiply by 37, giving 2*37^5 = 138687914.
		int result = hashCode;
		if (result == 0) {
			result = FromName != null ? FromName.hashCode() : 0;
			result = result * 37 + (ToName != null ? ToName.hashCode() : 0);
			result = result * 37 + (GiftId != null ? GiftId.hashCode() : 0);
			result = result * 37 + (Amount != null ? Amount.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (ChannelName != null ? ChannelName.hashCode() : 0);
			result = result * 37 + (IsVIP != null ? IsVIP.hashCode() : 0);
			result = result * 37 + (Badge != null ? Badge.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GiftBannerNotifyReply> {

		public String FromName;
		public String ToName;
		public Integer GiftId;
		public Integer Amount;
		public Integer ChannelId;
		public Integer SubChannelId;
		public String ChannelName;
		public Boolean IsVIP;
		public Long Badge;

		public Builder() {
		}

		public Builder(GiftBannerNotifyReply message) {
			super(message);
			// A null message leaves every field null, the same as the no-argument constructor.
			if (message == null) return;
			this.FromName = message.FromName;
			this.ToName = message.ToName;
			this.GiftId = message.GiftId;
			this.Amount = message.Amount;
			this.ChannelId = message.ChannelId;
			this.SubChannelId = message.SubChannelId;
			this.ChannelName = message.ChannelName;
			this.IsVIP = message.IsVIP;
			this.Badge = message.Badge;
		}

		public Builder FromName(String FromName) {
			this.FromName = FromName;
			return this;
		}

		public Builder ToName(String ToName) {
			this.ToName = ToName;
			return this;
		}

		public Builder GiftId(Integer GiftId) {
			this.GiftId = GiftId;
			return this;
		}

		public Builder Amount(Integer Amount) {
			this.Amount = Amount;
			return this;
		}

		public Builder ChannelId(Integer ChannelId) {
			this.ChannelId = ChannelId;
			return this;
		}

		public Builder SubChannelId(Integer SubChannelId) {
			this.SubChannelId = SubChannelId;
			return this;
		}

		public Builder ChannelName(String ChannelName) {
			this.ChannelName = ChannelName;
			return this;
		}

		public Builder IsVIP(Boolean IsVIP) {
			this.IsVIP = IsVIP;
			return this;
		}

		public Builder Badge(Long Badge) {
			this.Badge = Badge;
			return this;
		}

		@Override
		public GiftBannerNotifyReply build() {
			// This call rejects the build while any of FromName through ChannelName is still null;
			// IsVIP and Badge may be left unset.
			checkRequiredFields();
			return new GiftBannerNotifyReply(this);
		}
	}

}
