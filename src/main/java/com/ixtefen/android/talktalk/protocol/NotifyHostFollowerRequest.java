/*
 * Immutable Wire protobuf message describing a host identified by unsigned channel, subchannel and
 * host numbers, with a byte-string nickname and region and a repeated list of unsigned follower
 * ids. No field is required, so Builder.build constructs the message without any required-field
 * check. The follower list passes through immutableCopyOf in the constructor, through copyOf when
 * a builder is seeded from an existing message, and through checkForNulls in the builder setter.
 * Equality covers all six fields, and the hash is cached.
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

public final class NotifyHostFollowerRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CHANNEL = 0;
  public static final Integer DEFAULT_SUBCHANNEL = 0;
  public static final Integer DEFAULT_HOST = 0;
  public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
  /**
   * Typed empty list given as the default for followers; the constructor does not use it.
   */
  public static final List<Integer> DEFAULT_FOLLOWERS = Collections.emptyList();

  /**
   * UINT32 values travel in a signed Integer, so ids at or above 2^31 appear negative in Java.
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer channel;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer subchannel;

  @ProtoField(tag = 3, type = UINT32)
  public final Integer host;

  @ProtoField(tag = 4, type = BYTES)
  public final ByteString nickname;

  @ProtoField(tag = 5, type = BYTES)
  public final ByteString region;

  @ProtoField(label = REPEATED, tag = 6, type = UINT32)
  public final List<Integer> followers;

  public NotifyHostFollowerRequest(Integer channel, Integer subchannel, Integer host, ByteString nickname, ByteString region, List<Integer> followers) {
    this.channel = channel;
    this.subchannel = subchannel;
    this.host = host;
    this.nickname = nickname;
    this.region = region;
    // Unlike the scalar fields, which are assigned directly, the list is stored through
    // immutableCopyOf.
    this.followers = immutableCopyOf(followers);
  }

  private NotifyHostFollowerRequest(Builder builder) {
    this(builder.channel, builder.subchannel, builder.host, builder.nickname, builder.region, builder.followers);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof NotifyHostFollowerRequest)) return false;
    NotifyHostFollowerRequest o = (NotifyHostFollowerRequest) obj;
    return equals(channel, o.channel)
        && equals(subchannel, o.subchannel)
        && equals(host, o.host)
        && equals(nickname, o.nickname)
        && equals(region, o.region)
        && equals(followers, o.followers);
  }

  @Override
  public int hashCode() {
    // Unlike the other fields, a null followers list adds 1 rather than 0. Example: channel 2 with
    // everything else null gives 2, 74, 2738, 101306, 3748322, and then 3748322 * 37 + 1 =
    // 138687915.
    int result = hashCode;
    if (result == 0) {
      result = channel != null ? channel.hashCode() : 0;
      result = result * 37 + (subchannel != null ? subchannel.hashCode() : 0);
      result = result * 37 + (host != null ? host.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (followers != null ? followers.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NotifyHostFollowerRequest> {

    public Integer channel;

    public Integer subchannel;

    public Integer host;

    public ByteString nickname;

    public ByteString region;

    public List<Integer> followers;

    public Builder() {
    }

    public Builder(NotifyHostFollowerRequest message) {
      super(message);
      if (message == null) return;
      this.channel = message.channel;
      this.subchannel = message.subchannel;
      this.host = message.host;
      this.nickname = message.nickname;
      this.region = message.region;
      // Only followers goes through the library's copyOf helper; every other field is assigned as
      // it is.
      this.followers = copyOf(message.followers);
    }

    public Builder channel(Integer channel) {
      this.channel = channel;
      return this;
    }

    public Builder subchannel(Integer subchannel) {
      this.subchannel = subchannel;
      return this;
    }

    public Builder host(Integer host) {
      this.host = host;
      return this;
    }

    public Builder nickname(ByteString nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder region(ByteString region) {
      this.region = region;
      return this;
    }

    public Builder followers(List<Integer> followers) {
      // The list goes through checkForNulls before it is stored, so its elements are validated
      // when it is set rather than at build time.
      this.followers = checkForNulls(followers);
      return this;
    }

    @Override
    public NotifyHostFollowerRequest build() {
      // There is no checkRequiredFields call because every field is optional, so a builder with
      // nothing set still builds.
      return new NotifyHostFollowerRequest(this);
    }
  }
}
