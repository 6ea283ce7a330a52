/*
 * Immutable Wire message for a chat item made of an optional format string (tag 1) and required
 * content bytes (tag 2). Builder.build() checks that Content is set before handing both values to
 * the private constructor. equals and hashCode compare and combine the two fields, and the hash is
 * cached in the base class.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MultiFormatChatItem
  extends Message
{
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final String DEFAULT_FORMAT = "";
  private static final long serialVersionUID = 0L;
  /**
   * Only Content is REQUIRED. The public constructor does not enforce this; only Builder.build
   * does.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.BYTES)
  public final ByteString Content;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String Format;
  
  public MultiFormatChatItem(String format, ByteString content)
  {
    this.Format = format;
    this.Content = content;
  }
  
  private MultiFormatChatItem(Builder builder)
  {
    this(builder.Format, builder.Content);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MultiFormatChatItem)) {
      return false;
    }
    MultiFormatChatItem item = (MultiFormatChatItem)other;
    return equals(this.Format, item.Format) && equals(this.Content, item.Content);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: a null Format with Content hashing to 9 gives 0*37+9 = 9.
      result = (this.Format != null ? this.Format.hashCode() : 0) * 37
          + (this.Content != null ? this.Content.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<MultiFormatChatItem>
  {
    public ByteString Content;
    public String Format;
    
    public Builder() {}
    
    public Builder(MultiFormatChatItem item)
    {
      super(item);
      // A null source item leaves both builder fields null, so build would then fail on the
      // missing Content.
      if (item != null)
      {
        this.Format = item.Format;
        this.Content = item.Content;
      }
    }
    
    @Override
    public MultiFormatChatItem build()
    {
      // Throws IllegalStateException when Content is null; a null Format passes.
      checkRequiredFields();
      return new MultiFormatChatItem(this);
    }
    
    public Builder Content(ByteString content)
    {
      this.Content = content;
      return this;
    }
    
    public Builder Format(String format)
    {
      this.Format = format;
      return this;
    }
  }
}
