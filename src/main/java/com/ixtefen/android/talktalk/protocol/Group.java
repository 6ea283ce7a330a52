/*
 * Describes a chat group as a Wire protobuf message with ten fields, every one labelled REQUIRED:
 * groupid, name, description, uid, createdate, usernum, maxsize, ann, join_condition and ver. A
 * Builder gathers the values, and build refuses to proceed while any is null. Once the check
 * passes, the private constructor assigns them to final fields. The public constructor assigns the
 * same values without that check. equals compares all ten fields, and hashCode folds them in the
 * same order and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Group extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults: a field passed as null stays null, and only
	 * build rejects that.
	 */
	public static final Integer DEFAULT_GROUPID = 0;
	public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
	public static final Integer DEFAULT_UID = 0;
	public static final Integer DEFAULT_CREATEDATE = 0;
	public static final Integer DEFAULT_USERNUM = 0;
	public static final Integer DEFAULT_MAXSIZE = 0;
	public static final ByteString DEFAULT_ANN = ByteString.EMPTY;
	public static final Integer DEFAULT_JOIN_CONDITION = 0;
	public static final Integer DEFAULT_VER = 0;

	/**
	 * Seven of the fields are UINT32 stored in signed Integers, so a wire value above 2147483647
	 * appears negative in Java.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
	public final Integer groupid;

	/**
	 * name, description and ann are raw bytes, and no character set is fixed here, so turning them
	 * into text is up to the caller.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
	public final ByteString name;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.BYTES)
	public final ByteString description;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
	public final Integer uid;

	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
	public final Integer createdate;

	@ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.UINT32)
	public final Integer usernum;

	@ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.UINT32)
	public final Integer maxsize;

	@ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.BYTES)
	public final ByteString ann;

	@ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.UINT32)
	public final Integer join_condition;

	@ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.UINT32)
	public final Integer ver;

	public Group(Integer groupid, ByteString name, ByteString description, Integer uid, Integer createdate, Integer usernum, Integer maxsize, ByteString ann, Integer join_condition, Integer ver) {
		this.groupid = groupid;
		this.name = name;
		this.description = description;
		this.uid = uid;
		this.createdate = createdate;
		this.usernum = usernum;
		this.maxsize = maxsize;
		this.ann = ann;
		this.join_condition = join_condition;
		this.ver = ver;
	}

	private Group(Builder b) {
		// This constructor delegates to the public one, so both creation paths assign fields in
		// the same way.
		this(b.groupid, b.name, b.description, b.uid, b.createdate, b.usernum, b.maxsize, b.ann, b.join_condition, b.ver);
		setBuilder(b);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof Group))
			return false;
		Group o = (Group) other;
		// Any field added to Group must be added both here and in hashCode, so that equal groups
		// always share a hash.
		return equals(groupid, o.groupid)
				&& equals(name, o.name)
				&& equals(description, o.description)
				&& equals(uid, o.uid)
				&& equals(createdate, o.createdate)
				&& equals(usernum, o.usernum)
				&& equals(maxsize, o.maxsize)
				&& equals(ann, o.ann)
				&& equals(join_condition, o.join_condition)
				&& equals(ver, o.ver);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with zero meaning not computed yet. With
		// ten fields the first one is multiplied by 37 nine times, so the int arithmetic overflows
		// and wraps. For example, groupid = 1 alone would reach 37^9 = 129961739795077, far past
		// the int range, before truncation.
		int result = hashCode;
		if (result == 0) {
			result = groupid != null ? groupid.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (description != null ? description.hashCode() : 0);
			result = result * 37 + (uid != null ? uid.hashCode() : 0);
			result = result * 37 + (createdate != null ? createdate.hashCode() : 0);
			result = result * 37 + (usernum != null ? usernum.hashCode() : 0);
			result = result * 37 + (maxsize != null ? maxsize.hashCode() : 0);
			result = result * 37 + (ann != null ? ann.hashCode() : 0);
			result = result * 37 + (join_condition != null ? join_condition.hashCode() : 0);
			result = result * 37 + (ver != null ? ver.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Group> {

		public Integer groupid;
		public ByteString name;
		public ByteString description;
		public Integer uid;
		public Integer createdate;
		public Integer usernum;
		public Integer maxsize;
		public ByteString ann;
		public Integer join_condition;
		public Integer ver;

		public Builder() {
		}

		public Builder(Group message) {
			super(message);
			// A null message leaves the builder with every field null.
			if (message == null) return;
			this.groupid = message.groupid;
			this.name = message.name;
			this.description = message.description;
			this.uid = message.uid;
			this.createdate = message.createdate;
			this.usernum = message.usernum;
			this.maxsize = message.maxsize;
			this.ann = message.ann;
			this.join_condition = message.join_condition;
			this.ver = message.ver;
		}

		public Builder groupid(Integer groupid) {
			this.groupid = groupid;
			return this;
		}

		public Builder name(ByteString name) {
			this.name = name;
			return this;
		}

		public Builder description(ByteString description) {
			this.description = description;
			return this;
		}

		public Builder uid(Integer uid) {
			this.uid = uid;
			return this;
		}

		public Builder createdate(Integer createdate) {
			this.createdate = createdate;
			return this;
		}

		public Builder usernum(Integer usernum) {
			this.usernum = usernum;
			return this;
		}

		public Builder maxsize(Integer maxsize) {
			this.maxsize = maxsize;
			return this;
		}

		public Builder ann(ByteString ann) {
			this.ann = ann;
			return this;
		}

		public Builder join_condition(Integer join_condition) {
			this.join_condition = join_condition;
			return this;
		}

		public Builder ver(Integer ver) {
			this.ver = ver;
			return this;
		}

		@Override
		public Group build() {
			// This call fails unless all ten fields are set; a Builder copied from an existing
			// Group passes only if that Group had no null field.
			checkRequiredFields();
			return new Group(this);
		}
	}

}
