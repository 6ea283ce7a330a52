/*
 * Holds a login request as an immutable Wire protobuf message with two optional byte fields: an
 * encryption key at tag 1 and a payload at tag 2. Instances come either from the public
 * constructor or from Builder.build(), which passes the builder's fields through the private
 * constructor and then calls setBuilder. equals compares both fields, and hashCode caches its
 * result in the hashCode field inherited from Message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginRequest
  extends Message
{
  /**
   * Absent fields default to empty byte strings, but the constructor does not substitute these
   * defaults, so an unset field stays null in the instance.
   */
  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
  public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString Data;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString EncryptKey;
  
  public LoginRequest(ByteString encryptKey, ByteString data)
  {
    this.EncryptKey = encryptKey;
    this.Data = data;
  }
  
  private LoginRequest(Builder builder)
  {
    this(builder.EncryptKey, builder.Data);
    // Hands the builder to the Message base so that state it holds beyond these two fields, such
    // as unknown fields read off the wire, carries over.
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LoginRequest)) {
      return false;
    }
    LoginRequest request = (LoginRequest)other;
    return equals(this.EncryptKey, request.EncryptKey) && equals(this.Data, request.Data);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: EncryptKey hashing to 2 and Data hashing to 5 gives 2*37+5 = 79. If both are null
      // the result is 0, which looks the same as "not cached", so the hash is recomputed on every
      // call.
      result = (this.EncryptKey != null ? this.EncryptKey.hashCode() : 0) * 37
          + (this.Data != null ? this.Data.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<LoginRequest>
  {
    public ByteString Data;
    public ByteString EncryptKey;
    
    public Builder() {}
    
    public Builder(LoginRequest request)
    {
      super(request);
      if (request != null)
      {
        this.EncryptKey = request.EncryptKey;
        this.Data = request.Data;
      }
    }
    
    @Override
    public LoginRequest build()
    {
      // No field is required, so build performs no check and either field may be null.
      return new LoginRequest(this);
    }
    
    public Builder Data(ByteString data)
    {
      this.Data = data;
      return this;
    }
    
    public Builder EncryptKey(ByteString encryptKey)
    {
      this.EncryptKey = encryptKey;
      return this;
    }
  }
}
