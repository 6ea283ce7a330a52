/*
 * Immutable Wire message describing a logged-in user. It holds the required MyInfo record plus
 * optional last-login details, a version number, country bytes, a rule, current-time bytes, a
 * bet-system record, an access token, a record at tag 9 and a mobile-singer flag. The nested
 * LastLoginInfo message holds the previous login's IP, time and country and has its own Builder.
 * Each Builder gathers values through chained setters; where a field is marked REQUIRED, build()
 * first runs checkRequiredFields, then passes everything through the private constructor and
 * setBuilder. equals and hashCode walk the fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginUserInfo
  extends Message
{
  public static final String DEFAULT_ACCESSTOKEN = "";
  /**
   * DEFAULT_COUNTRY and DEFAULT_RECENTVERSION are assigned in the static block below rather than
   * inline. Either way, both are set during class initialization, before any instance exists.
   */
  public static final ByteString DEFAULT_COUNTRY;
  public static final Boolean DEFAULT_ISMOBILESINGER = Boolean.valueOf(false);
  public static final Integer DEFAULT_RECENTVERSION;
  public static final ByteString DEFAULT_UTCCURRENTTIME = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String AccessToken;
  @ProtoField(tag=7)
  public final BetSystemInfo BetSystem;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString Country;
  /**
   * The only REQUIRED field of the outer message. Builder.build rejects a null value here, but the
   * public constructor accepts null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final UserInfo MyInfo;
  @ProtoField(tag=2)
  public final LastLoginInfo LastLogin;
  @ProtoField(tag=5)
  public final OptionalRule Rule;
  @ProtoField(tag=9)
  public final TencentInfo Tencent;
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString UTCCurrentTime;
  /**
   * Declared UINT32 but held in a Java Integer, so values above 2147483647 appear as negative
   * numbers.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer RecentVersion;
  @ProtoField(tag=10, type=Message.Datatype.BOOL)
  public final Boolean IsMobileSinger;
  
  static
  {
    DEFAULT_COUNTRY = ByteString.EMPTY;
    DEFAULT_RECENTVERSION = Integer.valueOf(0);
  }
  
  /**
   * Parameters follow tag order 1 to 10, not the field declaration order. Swapping two arguments
   * of the same type, such as Country and UTCCurrentTime (both ByteString), still compiles but
   * stores each value in the other's field.
   */
  public LoginUserInfo(UserInfo myInfo, LastLoginInfo lastLogin, Integer recentVersion, ByteString country, OptionalRule rule, ByteString utcCurrentTime, BetSystemInfo betSystem, String accessToken, TencentInfo tencent, Boolean isMobileSinger)
  {
    this.MyInfo = myInfo;
    this.LastLogin = lastLogin;
    this.RecentVersion = recentVersion;
    this.Country = country;
    this.Rule = rule;
    this.UTCCurrentTime = utcCurrentTime;
    this.BetSystem = betSystem;
    this.AccessToken = accessToken;
    this.Tencent = tencent;
    this.IsMobileSinger = isMobileSinger;
  }
  
  private LoginUserInfo(Builder builder)
  {
    // Arguments are positional, so their order must match the constructor's parameter list
    // exactly.
    this(builder.MyInfo, builder.LastLogin, builder.RecentVersion, builder.Country, builder.Rule, builder.UTCCurrentTime, builder.BetSystem, builder.AccessToken, builder.Tencent, builder.IsMobileSinger);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LoginUserInfo)) {
      return false;
    }
    LoginUserInfo info = (LoginUserInfo)other;
    // Nested messages compare through their own equals, so two instances holding equal but
    // distinct MyInfo objects are still equal.
    return equals(this.MyInfo, info.MyInfo)
        && equals(this.LastLogin, info.LastLogin)
        && equals(this.RecentVersion, info.RecentVersion)
        && equals(this.Country, info.Country)
        && equals(this.Rule, info.Rule)
        && equals(this.UTCCurrentTime, info.UTCCurrentTime)
        && equals(this.BetSystem, info.BetSystem)
        && equals(this.AccessToken, info.AccessToken)
        && equals(this.Tencent, info.Tencent)
        && equals(this.IsMobileSinger, info.IsMobileSinger);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A ten-step fold with multiplier 37; with several fields set, the product overflows int and
      // wraps around, which only affects the hash value.
      result = this.MyInfo != null ? this.MyInfo.hashCode() : 0;
      result = result * 37 + (this.LastLogin != null ? this.LastLogin.hashCode() : 0);
      result = result * 37 + (this.RecentVersion != null ? this.RecentVersion.hashCode() : 0);
      result = result * 37 + (this.Country != null ? this.Country.hashCode() : 0);
      result = result * 37 + (this.Rule != null ? this.Rule.hashCode() : 0);
      result = result * 37 + (this.UTCCurrentTime != null ? this.UTCCurrentTime.hashCode() : 0);
      result = result * 37 + (this.BetSystem != null ? this.BetSystem.hashCode() : 0);
      result = result * 37 + (this.AccessToken != null ? this.AccessToken.hashCode() : 0);
      result = result * 37 + (this.Tencent != null ? this.Tencent.hashCode() : 0);
      result = result * 37 + (this.IsMobileSinger != null ? this.IsMobileSinger.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<LoginUserInfo>
  {
    public String AccessToken;
    public BetSystemInfo BetSystem;
    public ByteString Country;
    public Boolean IsMobileSinger;
    public LoginUserInfo.LastLoginInfo LastLogin;
    public UserInfo MyInfo;
    public Integer RecentVersion;
    public OptionalRule Rule;
    public TencentInfo Tencent;
    public ByteString UTCCurrentTime;
    
    public Builder() {}
    
    /**
     * Copies every field reference, so the builder shares the source's nested messages and byte
     * strings; a null source leaves all fields null.
     */
    public Builder(LoginUserInfo info)
    {
      super(info);
      if (info != null)
      {
        this.MyInfo = info.MyInfo;
        this.LastLogin = info.LastLogin;
        this.RecentVersion = info.RecentVersion;
        this.Country = info.Country;
        this.Rule = info.Rule;
        this.UTCCurrentTime = info.UTCCurrentTime;
        this.BetSystem = info.BetSystem;
        this.AccessToken = info.AccessToken;
        this.Tencent = info.Tencent;
        this.IsMobileSinger = info.IsMobileSinger;
      }
    }
    
    public Builder AccessToken(String accessToken)
    {
      this.AccessToken = accessToken;
      return this;
    }
    
    public Builder BetSystem(BetSystemInfo betSystem)
    {
      this.BetSystem = betSystem;
      return this;
    }
    
    @Override
    public LoginUserInfo build()
    {
      // Throws IllegalStateException when MyInfo is null, before any LoginUserInfo object is
      // created.
      checkRequiredFields();
      return new LoginUserInfo(this);
    }
    
    public Builder Country(ByteString country)
    {
      this.Country = country;
      return this;
    }
    
    public Builder IsMobileSinger(Boolean isMobileSinger)
    {
      this.IsMobileSinger = isMobileSinger;
      return this;
    }
    
    public Builder LastLogin(LoginUserInfo.LastLoginInfo lastLogin)
    {
      this.LastLogin = lastLogin;
      return this;
    }
    
    public Builder MyInfo(UserInfo myInfo)
    {
      this.MyInfo = myInfo;
      return this;
    }
    
    public Builder RecentVersion(Integer recentVersion)
    {
      this.RecentVersion = recentVersion;
      return this;
    }
    
    public Builder Rule(OptionalRule rule)
    {
      this.Rule = rule;
      return this;
    }
    
    public Builder Tencent(TencentInfo tencent)
    {
      this.Tencent = tencent;
      return this;
    }
    
    public Builder UTCCurrentTime(ByteString utcCurrentTime)
    {
      this.UTCCurrentTime = utcCurrentTime;
      return this;
    }
  }
  
  /**
   * Records the previous login: IP and Time as int32 and Country as a string, all optional and
   * with no required check in its builder.
   */
  public static final class LastLoginInfo
    extends Message
  {
    public static final String DEFAULT_COUNTRY = "";
    public static final Integer DEFAULT_IP = Integer.valueOf(0);
    public static final Integer DEFAULT_TIME = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String Country;
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer IP;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer Time;
    
    public LastLoginInfo(Integer ip, Integer time, String country)
    {
      this.IP = ip;
      this.Time = time;
      this.Country = country;
    }
    
    private LastLoginInfo(Builder builder)
    {
      this(builder.IP, builder.Time, builder.Country);
      setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if (!(other instanceof LastLoginInfo)) {
        return false;
      }
      LastLoginInfo info = (LastLoginInfo)other;
      return equals(this.IP, info.IP)
          && equals(this.Time, info.Time)
          && equals(this.Country, info.Country);
    }
    
    @Override
    public int hashCode()
    {
      int result = this.hashCode;
      if (result == 0)
      {
        // Uses the same multiplier-37 fold: IP 1, Time 2 and a null Country give (1*37+2)*37+0 =
        // 1443.
        result = this.IP != null ? this.IP.hashCode() : 0;
        result = result * 37 + (this.Time != null ? this.Time.hashCode() : 0);
        result = result * 37 + (this.Country != null ? this.Country.hashCode() : 0);
        this.hashCode = result;
      }
      return result;
    }
    
    public static final class Builder
      extends Message.Builder<LoginUserInfo.LastLoginInfo>
    {
      public String Country;
      public Integer IP;
      public Integer Time;
      
      public Builder() {}
      
      /**
       * Starts from an existing LastLoginInfo so single fields can be replaced; passing null gives
       * an empty builder.
       */
      public Builder(LoginUserInfo.LastLoginInfo info)
      {
        super(info);
        if (info != null)
        {
          this.IP = info.IP;
          this.Time = info.Time;
          this.Country = info.Country;
        }
      }
      
      @Override
      public LoginUserInfo.LastLoginInfo build()
      {
        // No field here is REQUIRED, so build does not check anything before constructing.
        return new LoginUserInfo.LastLoginInfo(this);
      }
      
      public Builder Country(String country)
      {
        this.Country = country;
        return this;
      }
      
      public Builder IP(Integer ip)
      {
        this.IP = ip;
        return this;
      }
      
      public Builder Time(Integer time)
      {
        this.Time = time;
        return this;
      }
    }
  }
}
