/*
 * Immutable Wire protobuf message with the same four required fields as the region reply: region,
 * originating server id, type and byte content. Messages come either from the public constructor,
 * which accepts nulls, or from Builder.build, which first verifies that all four fields are set.
 * equals and hashCode cover every field, and the hash is cached on the instance after the first
 * nonzero result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class NotifyByRegionRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are reference defaults only; neither constructor fills a null field with them.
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

  public NotifyByRegionRequest(String region, String from_serverid, String type, ByteString content) {
    this.region = region;
    this.from_serverid = from_serverid;
    this.type = type;
    this.content = content;
  }

  /**
   * The field values come from the builder, then setBuilder carries the builder's unknown fields
   * onto the message.
   */
  private NotifyByRegionRequest(Builder builder) {
    this(builder.region, builder.from_serverid, builder.type, builder.content);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof NotifyByRegionRequest)) return false;
    NotifyByRegionRequest o = (NotifyByRegionRequest) obj;
    // Field comparison is null-safe, so a null field equals only another null field.
    return equals(region, o.region)
        && equals(from_serverid, o.from_serverid)
        && equals(type, o.type)
        && equals(content, o.content);
  }

  @Override
  public int hashCode() {
    // Example: with only type set, to hash t, the steps give 0, 0, t and then t * 37 + 0 = 37t. A
    // total of zero is never cached, so it is recomputed on each call.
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

  public static final class Builder extends Message.Builder<NotifyByRegionRequest> {

    public String region;

    public String from_serverid;

    public String type;

    public ByteString content;

    public Builder() {
    }

    public Builder(NotifyByRegionRequest message) {
      super(message);
      // Returning early leaves every builder field null, after super(message) has already run for
      // the null case.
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
    public NotifyByRegionRequest build() {
      // Stops with an error while any REQUIRED field is still null instead of building a partial
      // request.
      checkRequiredFields();
      return new NotifyByRegionRequest(this);
    }
  }
}
