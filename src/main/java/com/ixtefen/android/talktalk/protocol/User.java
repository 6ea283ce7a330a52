/*
 * Defines an immutable Wire protobuf user record: a numeric uid, a byte-string name, a numeric
 * icon and a byte-string signature, all required, plus an optional version. The Builder gathers
 * values and build checks the four required fields before calling the private constructor, which
 * copies them and passes the builder to the base class. Equality and the cached hash include all
 * five fields.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class User extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ICON = Integer.valueOf(0);
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
    /**
     * Unlike the other defaults this one is 1, yet the constructor never applies it, so an unset
     * version remains null.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(1);
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.UINT32, tag = 1)
    public final Integer uid;
    /**
     * Raw bytes; this class sets no text encoding for name or signature.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.BYTES, tag = 2)
    public final ByteString name;
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.UINT32, tag = 3)
    public final Integer icon;
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.BYTES, tag = 4)
    public final ByteString signature;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 5)
    public final Integer version;

    public User(Integer uid, ByteString name, Integer icon, ByteString signature, Integer version)
    {
        this.uid = uid;
        this.name = name;
        this.icon = icon;
        this.signature = signature;
        this.version = version;
    }

    private User(User.Builder builder)
    {
        this(builder.uid, builder.name, builder.icon, builder.signature, builder.version);
        // setBuilder lets the base Message keep data it takes from the builder, such as unknown
        // fields.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof User))
        {
            flag = false;
        } else
        {
            User user = (User)obj;
            // Null-safe field-by-field comparison that stops at the first differing field.
            flag = equals(uid, user.uid) && equals(name, user.name) && equals(icon, user.icon) && equals(signature, user.signature) && equals(version, user.version);
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        int j;
        // Zero means not yet cached, so a real hash of 0 is recomputed each time.
        if(hashCode != 0)
        {
            i = hashCode;
        } else
        {
            j = 0;
            if(uid != null)
                j = uid.hashCode();
            j = j * 37 + ((name != null) ? name.hashCode() : 0);
            j = j * 37 + ((icon != null) ? icon.hashCode() : 0);
            j = j * 37 + ((signature != null) ? signature.hashCode() : 0);
            // Example: uid 1 and version 1 alone give 1, 37, 1369, 50653, then 1874161 here and
            // 1874162 after adding version.
            j *= 37;
            if(version != null)
                j += version.hashCode();
            hashCode = i = j;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<User>
    {

        public Integer uid;
        public ByteString name;
        public Integer icon;
        public ByteString signature;
        public Integer version;

        public User.Builder icon(Integer integer)
        {
            icon = integer;
            return this;
        }

        public User.Builder name(ByteString byteString)
        {
            name = byteString;
            return this;
        }

        public User.Builder signature(ByteString byteString)
        {
            signature = byteString;
            return this;
        }

        public User.Builder uid(Integer integer)
        {
            uid = integer;
            return this;
        }

        public User.Builder version(Integer integer)
        {
            version = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(User user)
        {
            super(user);
            // A null user yields an empty builder.
            if(user != null)
            {
                uid = user.uid;
                name = user.name;
                icon = user.icon;
                signature = user.signature;
                version = user.version;
            }
        }

        @Override
        public User build()
        {
            // Throws if uid, name, icon or signature is still null.
            checkRequiredFields();
            return new User(this);
        }

    }

}
