/*
 * Records one gift transaction as a Wire protobuf message. Its four REQUIRED fields are utctime as
 * raw bytes, uid, giftid and quantity; its optional fields are username, nickname and icon. Values
 * enter through a Builder, whose build verifies the required ones before the private constructor
 * assigns them to final fields. The public constructor assigns the same values without that check.
 * equals and hashCode both cover all seven fields.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GiftTransaction extends Message {

	private static final long serialVersionUID = 0L;

	public static final ByteString DEFAULT_UTCTIME = ByteString.EMPTY;
	public static final Integer DEFAULT_UID = 0;
	public static final Integer DEFAULT_GIFTID = 0;
	public static final Integer DEFAULT_QUANTITY = 0;
	public static final ByteString DEFAULT_USERNAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
	/**
	 * Neither constructor fills in these defaults, so optional fields that were never set stay
	 * null.
	 */
	public static final Long DEFAULT_ICON = 0L;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final ByteString utctime;

	/**
	 * uid, giftid and quantity are UINT32 held in signed Integers, so a wire value above
	 * 2147483647 reads as negative here.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
	public final Integer uid;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
	public final Integer giftid;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
	public final Integer quantity;

	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString username;

	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString nickname;

	@ProtoField(tag = 7, type = Message.Datatype.UINT64)
	public final Long icon;

	public GiftTransaction(ByteString utctime, Integer uid, Integer giftid, Integer quantity, ByteString username, ByteString nickname, Long icon) {
		this.utctime = utctime;
		this.uid = uid;
		this.giftid = giftid;
		this.quantity = quantity;
		this.username = username;
		this.nickname = nickname;
		this.icon = icon;
	}

	private GiftTransaction(Builder b) {
		// This constructor delegates to the public one so that both ways of creating the message
		// assign fields identically.
		this(b.utctime, b.uid, b.giftid, b.quantity, b.username, b.nickname, b.icon);
		setBuilder(b);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GiftTransaction))
			return false;
		GiftTransaction o = (GiftTransaction) other;
		return equals(utctime, o.utctime)
				&& equals(uid, o.uid)
				&& equals(giftid, o.giftid)
				&& equals(quantity, o.quantity)
				&& equals(username, o.username)
				&& equals(nickname, o.nickname)
				&& equals(icon, o.icon);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the value, with zero meaning not yet computed. Each
		// field adds in as result*37 plus its hash, with null counting as 0. For example, with
		// only uid = 5 set, the five fields after it each multiply by 37, giving 5*37^5 =
		// 346719785.
		int result = hashCode;
		if (result == 0) {
			result = utctime != null ? utctime.hashCode() : 0;
			result = result * 37 + (uid != null ? uid.hashCode() : 0);
			result = result * 37 + (giftid != null ? giftid.hashCode() : 0);
			result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
			result = result * 37 + (username != null ? username.hashCode() : 0);
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GiftTransaction> {

		public ByteString utctime;
		public Integer uid;
		public Integer giftid;
		public Integer quantity;
		public ByteString username;
		public ByteString nickname;
		public Long icon;

		public Builder() {
		}

		public Builder(GiftTransaction message) {
			super(message);
			// With a null message the builder starts empty, as the no-argument constructor does.
			if (message == null) return;
			this.utctime = message.utctime;
			this.uid = message.uid;
			this.giftid = message.giftid;
			this.quantity = message.quantity;
			this.username = message.username;
			this.nickname = message.nickname;
			this.icon = message.icon;
		}

		public Builder utctime(ByteString utctime) {
			this.utctime = utctime;
			return this;
		}

		public Builder uid(Integer uid) {
			this.uid = uid;
			return this;
		}

		public Builder giftid(Integer giftid) {
			this.giftid = giftid;
			return this;
		}

		public Builder quantity(Integer quantity) {
			this.quantity = quantity;
			return this;
		}

		public Builder username(ByteString username) {
			this.username = username;
			return this;
		}

		public Builder nickname(ByteString nickname) {
			this.nickname = nickname;
			return this;
		}

		public Builder icon(Long icon) {
			this.icon = icon;
			return this;
		}

		@Override
		public GiftTransaction build() {
			// The build is rejected while utctime, uid, giftid or quantity is null; username,
			// nickname and icon may stay unset.
			checkRequiredFields();
			return new GiftTransaction(this);
		}
	}

}
