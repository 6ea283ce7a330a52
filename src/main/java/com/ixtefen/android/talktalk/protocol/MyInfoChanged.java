/*
 * Defines a protobuf message, built on the Wire runtime, that pairs a required 32-bit user id with
 * a nested MyInfo holding optional user info, status and a byte-string signature. Instances are
 * immutable. Callers either use the public constructors or fill a Builder and call build, which
 * then carries the builder's unknown fields onto the message through setBuilder.
 * MyInfoChanged.Builder refuses to build while UserId or Info is null, whereas MyInfo.Builder has
 * no required fields and performs no check. Equality and hashing go field by field, and the hash
 * is cached on the instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MyInfoChanged extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not substitute this default, so an unset UserId stays null in the
   * message.
   */
  public static final Integer DEFAULT_USERID = 0;

  /**
   * user id
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT32)
  public final Integer UserId;

  /**
   * user info
   */
  @ProtoField(label = REQUIRED, tag = 2)
  public final MyInfo Info;

  public MyInfoChanged(Integer UserId, MyInfo Info) {
    this.UserId = UserId;
    this.Info = Info;
  }

  /**
   * Runs the field constructor first, then setBuilder, so unknown fields collected in the builder
   * carry over to the finished message.
   */
  private MyInfoChanged(Builder builder) {
    this(builder.UserId, builder.Info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MyInfoChanged)) return false;
    MyInfoChanged o = (MyInfoChanged) obj;
    // Uses the library's null-safe equals helper, so two messages with both fields null compare
    // equal.
    return equals(UserId, o.UserId)
        && equals(Info, o.Info);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed, so a
    // message whose fields hash to zero recomputes on every call. Example: UserId 5 and Info null
    // give 5 * 37 + 0 = 185.
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = result * 37 + (Info != null ? Info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MyInfoChanged> {

    public Integer UserId;

    public MyInfo Info;

    public Builder() {
    }

    /**
     * super(message) brings over the message's unknown fields, and a null message leaves an empty
     * builder.
     */
    public Builder(MyInfoChanged message) {
      super(message);
      if (message == null) return;
      this.UserId = message.UserId;
      this.Info = message.Info;
    }

    /**
     * user id
     */
    public Builder UserId(Integer UserId) {
      this.UserId = UserId;
      return this;
    }

    /**
     * user info
     */
    public Builder Info(MyInfo Info) {
      this.Info = Info;
      return this;
    }

    @Override
    public MyInfoChanged build() {
      // Fails the build if UserId or Info, both marked REQUIRED, is still null.
      checkRequiredFields();
      return new MyInfoChanged(this);
    }
  }

  public static final class MyInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    /**
     * user's info.
     */
    @ProtoField(tag = 1)
    public final BuddyUserInfo UserInfo;

    /**
     * user's status.
     */
    @ProtoField(tag = 2)
    public final UserStatusInfo StatusInfo;

    /**
     * user's Signature info
     */
    @ProtoField(tag = 3, type = BYTES)
    public final ByteString Signature;

    public MyInfo(BuddyUserInfo UserInfo, UserStatusInfo StatusInfo, ByteString Signature) {
      this.UserInfo = UserInfo;
      this.StatusInfo = StatusInfo;
      this.Signature = Signature;
    }

    private MyInfo(Builder builder) {
      // Follows the same order as the outer constructor: fields first, then the builder's unknown
      // fields.
      this(builder.UserInfo, builder.StatusInfo, builder.Signature);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof MyInfo)) return false;
      MyInfo o = (MyInfo) obj;
      return equals(UserInfo, o.UserInfo)
          && equals(StatusInfo, o.StatusInfo)
          && equals(Signature, o.Signature);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Example: UserInfo with hash h, and StatusInfo and Signature both null, give (h * 37 + 0)
        // * 37 + 0 = 1369h.
        result = UserInfo != null ? UserInfo.hashCode() : 0;
        result = result * 37 + (StatusInfo != null ? StatusInfo.hashCode() : 0);
        result = result * 37 + (Signature != null ? Signature.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<MyInfo> {

      public BuddyUserInfo UserInfo;

      public UserStatusInfo StatusInfo;

      public ByteString Signature;

      public Builder() {
      }

      public Builder(MyInfo message) {
        super(message);
        if (message == null) return;
        this.UserInfo = message.UserInfo;
        this.StatusInfo = message.StatusInfo;
        this.Signature = message.Signature;
      }

      /**
       * user's info.
       */
      public Builder UserInfo(BuddyUserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
      }

      /**
       * user's status.
       */
      public Builder StatusInfo(UserStatusInfo StatusInfo) {
        this.StatusInfo = StatusInfo;
        return this;
      }

      /**
       * user's Signature info
       */
      public Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
      }

      @Override
      public MyInfo build() {
        // There is no checkRequiredFields call here because none of MyInfo's three fields is
        // REQUIRED, so an all-null MyInfo builds.
        return new MyInfo(this);
      }
    }
  }
}
