/*
 * Immutable Wire message carrying a password hash (bytes, tag 1), a captcha string (tag 2) and an
 * int32 status (tag 3), all of them optional. Builder collects the values through chained setters,
 * and build() hands them to the private constructor. The resulting message compares and hashes
 * field by field. The hash is computed once and kept in the Message base's hashCode field, unless
 * it comes out as 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginRequestData
  extends Message
{
  public static final String DEFAULT_CAPTCHA = "";
  public static final ByteString DEFAULT_PASSWORDHASH = ByteString.EMPTY;
  /**
   * An unset status defaults to 0, yet the constructor stores whatever it is given, so a status
   * left unset stays null in the instance.
   */
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String Captcha;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString PasswordHash;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer Status;
  
  public LoginRequestData(ByteString passwordHash, String captcha, Integer status)
  {
    this.PasswordHash = passwordHash;
    this.Captcha = captcha;
    this.Status = status;
  }
  
  private LoginRequestData(Builder builder)
  {
    this(builder.PasswordHash, builder.Captcha, builder.Status);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LoginRequestData)) {
      return false;
    }
    LoginRequestData data = (LoginRequestData)other;
    // Each field goes through the base helper, which tolerates nulls: two messages with a null
    // Captcha match, while null and "" do not.
    return equals(this.PasswordHash, data.PasswordHash)
        && equals(this.Captcha, data.Captcha)
        && equals(this.Status, data.Status);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Fields fold in tag order with multiplier 37: hashes 1, 2 and 3 give (1*37+2)*37+3 = 1446.
      result = this.PasswordHash != null ? this.PasswordHash.hashCode() : 0;
      result = result * 37 + (this.Captcha != null ? this.Captcha.hashCode() : 0);
      result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<LoginRequestData>
  {
    public String Captcha;
    public ByteString PasswordHash;
    public Integer Status;
    
    public Builder() {}
    
    /**
     * Copies an existing message into the builder so it can be changed and rebuilt; a null source
     * leaves every field null.
     */
    public Builder(LoginRequestData data)
    {
      super(data);
      if (data != null)
      {
        this.PasswordHash = data.PasswordHash;
        this.Captcha = data.Captcha;
        this.Status = data.Status;
      }
    }
    
    @Override
    public LoginRequestData build()
    {
      // No field is marked REQUIRED, so build skips checkRequiredFields and accepts any mix of
      // nulls.
      return new LoginRequestData(this);
    }
    
    public Builder Captcha(String captcha)
    {
      this.Captcha = captcha;
      return this;
    }
    
    public Builder PasswordHash(ByteString passwordHash)
    {
      this.PasswordHash = passwordHash;
      return this;
    }
    
    public Builder Status(Integer status)
    {
      this.Status = status;
      return this;
    }
  }
}
