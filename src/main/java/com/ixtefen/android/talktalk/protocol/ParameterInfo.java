/*
 * Immutable Wire protobuf message holding one named parameter: a required string name, an optional
 * int32 type code and a required byte-string value. Builder.build enforces the two required
 * fields, while the public constructor accepts any nulls. equals compares all three fields, and
 * the hash is cached once computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ParameterInfo extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not substitute these defaults, so an unset ValueType stays null.
   */
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_VALUETYPE = 0;
  public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

  /**
   * Parameter's name.
   */
  @ProtoField(label = REQUIRED, tag = 1, type = STRING)
  public final String Name;

  /**
   * Value type.
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer ValueType;

  /**
   * Parameter's value.
   */
  @ProtoField(label = REQUIRED, tag = 3, type = BYTES)
  public final ByteString Value;

  public ParameterInfo(String Name, Integer ValueType, ByteString Value) {
    this.Name = Name;
    this.ValueType = ValueType;
    this.Value = Value;
  }

  /**
   * setBuilder follows the field assignment so that unknown fields from the builder reach the
   * message.
   */
  private ParameterInfo(Builder builder) {
    this(builder.Name, builder.ValueType, builder.Value);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof ParameterInfo)) return false;
    ParameterInfo o = (ParameterInfo) obj;
    return equals(Name, o.Name)
        && equals(ValueType, o.ValueType)
        && equals(Value, o.Value);
  }

  @Override
  public int hashCode() {
    // Example: Name with hash n, ValueType 3 and Value null give n * 37 + 3, then (n * 37 + 3) *
    // 37 + 0 = 1369n + 111. A zero result is not cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = Name != null ? Name.hashCode() : 0;
      result = result * 37 + (ValueType != null ? ValueType.hashCode() : 0);
      result = result * 37 + (Value != null ? Value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ParameterInfo> {

    public String Name;

    public Integer ValueType;

    public ByteString Value;

    public Builder() {
    }

    public Builder(ParameterInfo message) {
      super(message);
      if (message == null) return;
      this.Name = message.Name;
      this.ValueType = message.ValueType;
      this.Value = message.Value;
    }

    /**
     * Parameter's name.
     */
    public Builder Name(String Name) {
      this.Name = Name;
      return this;
    }

    /**
     * Value type.
     */
    public Builder ValueType(Integer ValueType) {
      this.ValueType = ValueType;
      return this;
    }

    /**
     * Parameter's value.
     */
    public Builder Value(ByteString Value) {
      this.Value = Value;
      return this;
    }

    @Override
    public ParameterInfo build() {
      // Fails when Name or Value is null; ValueType is optional and may be left unset.
      checkRequiredFields();
      return new ParameterInfo(this);
    }
  }
}
