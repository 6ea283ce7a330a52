/*
 * Immutable Wire protobuf message naming a room by unsigned channel and host numbers, a
 * byte-string channel name and region, and carrying a repeated list of unsigned follower ids. It
 * mirrors the host-follower request without the subchannel field, with its tags numbered 1 to 5.
 * All fields are optional, so Builder.build never checks for required fields. The follower list is
 * routed through the library's list helpers on every path into the message and builder. Equality
 * covers the five fields, and the hash is cached per instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class NotifyRoomFollowerRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CHANNEL = 0;
  public static final Integer DEFAULT_HOST = 0;
  public static final ByteString DEFAULT_CHANNELNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
  /**
   * The constructor does not apply this default; a null followers argument is handed to
   * immutableCopyOf instead.
   */
  public static final List<Integer> DEFAULT_FOLLOWERS = Collections.emptyList();

  /**
   * UINT32 is read into a signed Integer, so values from 2^31 upward show as negative.
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer channel;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer host;

  @ProtoField(tag = 3, type = BYTES)
  public final ByteString channelname;

  @ProtoField(tag = 4, type = BYTES)
  public final ByteString region;

  @ProtoField(label = REPEATED, tag = 5, type = UINT32)
  public final List<Integer> followers;

  public NotifyRoomFollowerRequest(Integer channel, Integer host, ByteString channelname, ByteString region, List<Integer> followers) {
    this.channel = channel;
    this.host = host;
    this.channelname = channelname;
    this.region = region;
    this.followers = immutableCopyOf(followers);
  }

  /**
   * Fields from the builder come first, then setBuilder moves the builder's unknown fields onto
   * the message.
   */
  private NotifyRoomFollowerRequest(Builder builder) {
    this(builder.channel, builder.host, builder.channelname, builder.region, builder.followers);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof NotifyRoomFollowerRequest)) return false;
    NotifyRoomFollowerRequest o = (NotifyRoomFollowerRequest) obj;
    return equals(channel, o.channel)
        && equals(host, o.host)
        && equals(channelname, o.channelname)
        && equals(region, o.region)
        && equals(followers, o.followers);
  }

  @Override
  public int hashCode() {
    // A null followers list contributes 1, not 0, at the final step. Example: channel 2 with all
    // else null gives 2, 74, 2738, 101306, and then 101306 * 37 + 1 = 3748323.
    int result = hashCode;
    if (result == 0) {
      result = channel != null ? channel.hashCode() : 0;
      result = result * 37 + (host != null ? host.hashCode() : 0);
      result = result * 37 + (channelname != null ? channelname.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (followers != null ? followers.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NotifyRoomFollowerRequest> {

    public Integer channel;

    public Integer host;

    public ByteString channelname;

    public ByteString region;

    public List<Integer> followers;

    public Builder() {
    }

    public Builder(NotifyRoomFollowerRequest message) {
      super(message);
      if (message == null) return;
      this.channel = message.channel;
      this.host = message.host;
      this.channelname = message.channelname;
      this.region = message.region;
      // Only followers passes through copyOf; the scalar and ByteString fields are assigned as
      // they are.
      this.followers = copyOf(message.followers);
    }

    public Builder channel(Integer channel) {
      this.channel = channel;
      return this;
    }

    public Builder host(Integer host) {
      this.host = host;
      return this;
    }

    public Builder channelname(ByteString channelname) {
      this.channelname = channelname;
      return this;
    }

    public Builder region(ByteString region) {
      this.region = region;
      return this;
    }

    public Builder followers(List<Integer> followers) {
      // Elements are screened by checkForNulls here, when the list is set, since build itself does
      // no checking.
      this.followers = checkForNulls(followers);
      return this;
    }

    @Override
    public NotifyRoomFollowerRequest build() {
      // Builds with whatever is set, including a builder with every field null.
      return new NotifyRoomFollowerRequest(this);
    }
  }
}
