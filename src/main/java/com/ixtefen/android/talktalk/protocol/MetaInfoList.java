/*
 * Wraps a repeated list of MetaInfo entries, each pairing a required string type tag with required
 * bytes content. The outer constructor freezes the given list with immutableCopyOf, while its
 * Builder keeps its own copy so entries can be changed before build(). MetaInfo.Builder.build()
 * refuses to create an entry until both of its fields are set. Equality and hashing of the outer
 * message delegate to the list's own equals and hashCode, which in turn call each MetaInfo's
 * methods.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class MetaInfoList
  extends Message
{
  /**
   * Shared empty list serving as the default for an absent repeated field.
   */
  public static final List<MetaInfo> DEFAULT_MEDIA = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(label=Message.Label.REPEATED, messageType=MetaInfo.class, tag=1)
  public final List<MetaInfo> Media;
  
  public MetaInfoList(List<MetaInfo> media)
  {
    // immutableCopyOf takes a snapshot, so later changes to the caller's list do not reach this
    // message; a null argument becomes an empty list.
    this.Media = immutableCopyOf(media);
  }
  
  private MetaInfoList(Builder builder)
  {
    this(builder.Media);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    return (other instanceof MetaInfoList) && equals(this.Media, ((MetaInfoList)other).Media);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list contributes 1, the same value List.hashCode gives for an empty list, so null
      // and empty lists hash alike. Because 1 is nonzero, it is cached.
      result = this.Media != null ? this.Media.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<MetaInfoList>
  {
    public List<MetaInfoList.MetaInfo> Media;
    
    public Builder() {}
    
    public Builder(MetaInfoList list)
    {
      super(list);
      if (list != null) {
        // copyOf gives the builder a separate list, so editing the builder's list cannot touch the
        // source message's immutable list.
        this.Media = MetaInfoList.copyOf(list.Media);
      }
    }
    
    @Override
    public MetaInfoList build()
    {
      return new MetaInfoList(this);
    }
    
    public Builder Media(List<MetaInfoList.MetaInfo> media)
    {
      // checkForNulls throws NullPointerException if the list contains a null element, keeping
      // null entries out of Media.
      this.Media = checkForNulls(media);
      return this;
    }
  }
  
  public static final class MetaInfo
    extends Message
  {
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final String DEFAULT_METATYPE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.BYTES)
    public final ByteString Content;
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
    public final String MetaType;
    
    public MetaInfo(String metaType, ByteString content)
    {
      this.MetaType = metaType;
      this.Content = content;
    }
    
    private MetaInfo(Builder builder)
    {
      this(builder.MetaType, builder.Content);
      setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if (!(other instanceof MetaInfo)) {
        return false;
      }
      MetaInfo info = (MetaInfo)other;
      return equals(this.MetaType, info.MetaType) && equals(this.Content, info.Content);
    }
    
    @Override
    public int hashCode()
    {
      int result = this.hashCode;
      if (result == 0)
      {
        // Example: MetaType hashing to 3 and Content hashing to 4 gives 3*37+4 = 115.
        result = (this.MetaType != null ? this.MetaType.hashCode() : 0) * 37
            + (this.Content != null ? this.Content.hashCode() : 0);
        this.hashCode = result;
      }
      return result;
    }
    
    public static final class Builder
      extends Message.Builder<MetaInfoList.MetaInfo>
    {
      public ByteString Content;
      public String MetaType;
      
      public Builder() {}
      
      public Builder(MetaInfoList.MetaInfo info)
      {
        super(info);
        if (info != null)
        {
          this.MetaType = info.MetaType;
          this.Content = info.Content;
        }
      }
      
      @Override
      public MetaInfoList.MetaInfo build()
      {
        // MetaType and Content are both REQUIRED, so build throws IllegalStateException if either
        // one is null.
        checkRequiredFields();
        return new MetaInfoList.MetaInfo(this);
      }
      
      public Builder Content(ByteString content)
      {
        this.Content = content;
        return this;
      }
      
      public Builder MetaType(String metaType)
      {
        this.MetaType = metaType;
        return this;
      }
    }
  }
}
