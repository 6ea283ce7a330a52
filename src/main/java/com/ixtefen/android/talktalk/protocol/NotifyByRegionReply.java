/*
 * Immutable Wire protobuf message carrying four required fields under the reply name: a region, a
 * server id, a type string and opaque byte content. Callers build it with the four-argument
 * constructor or with Builder, whose build refuses to proceed while any of the four is null. The
 * constructor path does no such check. Equality compares all four fields in declaration order, and
 * the hash is computed once and cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class NotifyByRegionReply extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not apply these defaults, so a null argument stays null in its field.
   */
  public static final String DEFAULT_REGION = "";
  public static final String DEFAULT_FROM_SERVERID = "";
  public static final String DEFAULT_TYPE = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  @ProtoField(label = REQUIRED, tag = 1, type = STRING)
  public final String region;

  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String from_serverid;

  @ProtoField(label = REQUIRED, tag = 3, type = STRING)
  public final String type;

  @ProtoField(label = REQUIRED, tag = 4, type = BYTES)
  public final ByteString content;

  public NotifyByRegionReply(String region, String from_serverid, String type, ByteString content) {
    this.region = region;
    this.from_serverid = from_serverid;
    this.type = type;
    this.content = content;
  }

  /**
   * setBuilder runs after the field assignments so that unknown fields gathered by the builder are
   * attached to the finished message.
   */
  private NotifyByRegionReply(Builder builder) {
    this(builder.region, builder.from_serverid, builder.type, builder.content);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof NotifyByRegionReply)) return false;
    NotifyByRegionReply o = (NotifyByRegionReply) obj;
    return equals(region, o.region)
        && equals(from_serverid, o.from_serverid)
        && equals(type, o.type)
        && equals(content, o.content);
  }

  @Override
  public int hashCode() {
    // Zero in the cached hashCode means not yet computed. Each field's hash is folded in as result
    // * 37 + h, with null adding 0. With only region set to a string of hash r, the result is r *
    // 37 * 37 * 37 = 50653r.
    int result = hashCode;
    if (result == 0) {
      result = region != null ? region.hashCode() : 0;
      result = result * 37 + (from_serverid != null ? from_serverid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NotifyByRegionReply> {

    public String region;

    public String from_serverid;

    public String type;

    public ByteString content;

    public Builder() {
    }

    public Builder(NotifyByRegionReply message) {
      super(message);
      // A null source message leaves all four builder fields null.
      if (message == null) return;
      this.region = message.region;
      this.from_serverid = message.from_serverid;
      this.type = message.type;
      this.content = message.content;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder from_serverid(String from_serverid) {
      this.from_serverid = from_serverid;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    @Override
    public NotifyByRegionReply build() {
      // Throws before construction if region, from_serverid, type or content is still null, since
      // all four are REQUIRED.
      checkRequiredFields();
      return new NotifyByRegionReply(this);
    }
  }
}
