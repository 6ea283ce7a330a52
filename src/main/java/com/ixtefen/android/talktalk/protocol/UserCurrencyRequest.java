/*
 * Defines an immutable Wire protobuf request holding a required unsigned user id and optional
 * unsigned flags, built directly or through the nested Builder, whose build checks that the id is
 * set. Equality and the cached hash cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCurrencyRequest extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * Constants only; the constructors leave unset fields null rather than applying these.
     */
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_FLAGS = Integer.valueOf(0);
    /**
     * UINT32 stored in a signed Integer, so ids above 2147483647 appear negative in Java.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.UINT32, tag = 1)
    public final Integer UserId;
    /**
     * Flags is a plain Integer; no bit meanings are defined in this class.
     */
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 2)
    public final Integer Flags;

    public UserCurrencyRequest(Integer UserId, Integer Flags)
    {
        this.UserId = UserId;
        this.Flags = Flags;
    }

    private UserCurrencyRequest(UserCurrencyRequest.Builder builder)
    {
        this(builder.UserId, builder.Flags);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof UserCurrencyRequest))
        {
            flag = false;
        } else
        {
            UserCurrencyRequest usercurrencyrequest = (UserCurrencyRequest)obj;
            flag = equals(UserId, usercurrencyrequest.UserId) && equals(Flags, usercurrencyrequest.Flags);
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        int j;
        // A cached 0 counts as not computed, so a true hash of 0 recomputes each call.
        if(hashCode != 0)
        {
            i = hashCode;
        } else
        {
            // Example: UserId 3 and Flags 1 give 37 * 3 = 111, then 112; a null field adds 0.
            j = 37 * ((UserId == null) ? 0 : UserId.hashCode());
            j += (Flags == null) ? 0 : Flags.hashCode();
            hashCode = i = j;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserCurrencyRequest>
    {

        public Integer UserId;
        public Integer Flags;

        public UserCurrencyRequest.Builder Flags(Integer integer)
        {
            Flags = integer;
            return this;
        }

        public UserCurrencyRequest.Builder UserId(Integer integer)
        {
            UserId = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(UserCurrencyRequest usercurrencyrequest)
        {
            super(usercurrencyrequest);
            // A null request leaves both builder fields unset.
            if(usercurrencyrequest != null)
            {
                UserId = usercurrencyrequest.UserId;
                Flags = usercurrencyrequest.Flags;
            }
        }

        @Override
        public UserCurrencyRequest build()
        {
            // Throws while UserId is null; Flags may stay null.
            checkRequiredFields();
            return new UserCurrencyRequest(this);
        }
    }

}
