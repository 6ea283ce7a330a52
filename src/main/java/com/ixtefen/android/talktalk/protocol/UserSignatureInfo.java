/*
 * Defines an immutable Wire protobuf pairing a required user id with optional signature bytes;
 * values come from the constructor or the nested Builder, whose build checks the id first, and
 * equality and the cached hash use both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSignatureInfo extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
    /**
     * Declared INT32 rather than UINT32, so a negative id is written as a ten-byte varint on the
     * wire.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32, tag = 1)
    public final Integer UserId;
    /**
     * Raw bytes; no text encoding is chosen here.
     */
    @ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 2)
    public final ByteString Signature;

    public UserSignatureInfo(Integer UserId, ByteString Signature)
    {
        this.UserId = UserId;
        this.Signature = Signature;
    }

    private UserSignatureInfo(UserSignatureInfo.Builder builder)
    {
        this(builder.UserId, builder.Signature);
        // setBuilder hands the builder to the base Message, which can keep data such as unknown
        // fields from it.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof UserSignatureInfo))
        {
            flag = false;
        } else
        {
            UserSignatureInfo usersignatureinfo = (UserSignatureInfo)obj;
            // Both comparisons use the base class's null-safe helper.
            flag = equals(UserId, usersignatureinfo.UserId) && equals(Signature, usersignatureinfo.Signature);
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        int j;
        // Nonzero means cached; a real hash of 0 is recomputed on every call.
        if(hashCode != 0)
        {
            i = hashCode;
        } else
        {
            // Example: UserId 2 with no signature gives 37 * 2 = 74, plus 0.
            j = 37 * ((UserId == null) ? 0 : UserId.hashCode());
            j += (Signature == null) ? 0 : Signature.hashCode();
            hashCode = i = j;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserSignatureInfo>
    {

        public Integer UserId;
        public ByteString Signature;

        public UserSignatureInfo.Builder Signature(ByteString byteString)
        {
            Signature = byteString;
            return this;
        }

        public UserSignatureInfo.Builder UserId(Integer integer)
        {
            UserId = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(UserSignatureInfo usersignatureinfo)
        {
            super(usersignatureinfo);
            // Null input leaves the builder empty.
            if(usersignatureinfo != null)
            {
                UserId = usersignatureinfo.UserId;
                Signature = usersignatureinfo.Signature;
            }
        }

        @Override
        public UserSignatureInfo build()
        {
            // Throws while UserId is null; Signature is optional.
            checkRequiredFields();
            return new UserSignatureInfo(this);
        }
    }

}
