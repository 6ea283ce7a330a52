/*
 * Defines an immutable Wire protobuf record with a required unsigned VIPerId, an optional unsigned
 * IntimacyPts and two optional byte strings, UTCBirthTime and UTCExpireTime. Instances come from
 * the four-argument constructor or the nested Builder, whose build rejects a missing VIPerId.
 * Equality and a lazily cached hash cover all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VIPshipInfo extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_VIPERID = Integer.valueOf(0);
    public static final Integer DEFAULT_INTIMACYPTS = Integer.valueOf(0);
    /**
     * Empty byte-string defaults exist as constants only; unset fields stay null.
     */
    public static final ByteString DEFAULT_UTCBIRTHTIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_UTCEXPIRETIME = ByteString.EMPTY;
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.UINT32, tag = 1)
    public final Integer VIPerId;
    /**
     * UINT32 in a signed Integer, so values past 2147483647 read as negative.
     */
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 2)
    public final Integer IntimacyPts;
    /**
     * Both time fields are opaque bytes; this class neither parses nor checks their format.
     */
    @ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 3)
    public final ByteString UTCBirthTime;
    @ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 4)
    public final ByteString UTCExpireTime;

    public VIPshipInfo(Integer VIPerId, Integer IntimacyPts, ByteString UTCBirthTime, ByteString UTCExpireTime)
    {
        this.VIPerId = VIPerId;
        this.IntimacyPts = IntimacyPts;
        this.UTCBirthTime = UTCBirthTime;
        this.UTCExpireTime = UTCExpireTime;
    }

    private VIPshipInfo(VIPshipInfo.Builder builder)
    {
        // Copies all four values, then lets the base Message keep what setBuilder takes from the
        // builder.
        this(builder.VIPerId, builder.IntimacyPts, builder.UTCBirthTime, builder.UTCExpireTime);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof VIPshipInfo))
        {
            flag = false;
        } else
        {
            VIPshipInfo vipshipinfo = (VIPshipInfo)obj;
            // Null-safe comparisons in field order, stopping at the first mismatch.
            flag = equals(VIPerId, vipshipinfo.VIPerId) && equals(IntimacyPts, vipshipinfo.IntimacyPts) && equals(UTCBirthTime, vipshipinfo.UTCBirthTime) && equals(UTCExpireTime, vipshipinfo.UTCExpireTime);
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        int j;
        // A cached 0 means not computed, so a real hash of 0 is redone each call.
        if(hashCode != 0)
        {
            i = hashCode;
        } else
        {
            j = 37 * ((VIPerId == null) ? 0 : VIPerId.hashCode());
            // Each step adds the next field's hash, null as 0, and multiplies by 37; overflow
            // wraps.
            j = 37 * (j + ((IntimacyPts == null) ? 0 : IntimacyPts.hashCode()));
            j = 37 * (j + ((UTCBirthTime == null) ? 0 : UTCBirthTime.hashCode()));
            // Example: VIPerId 1 and IntimacyPts 2 alone give 37, then 37 * (37 + 2) = 1443, then
            // 53391, and 53391 here.
            j += (UTCExpireTime == null) ? 0 : UTCExpireTime.hashCode();
            hashCode = i = j;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VIPshipInfo>
    {

        public Integer VIPerId;
        public Integer IntimacyPts;
        public ByteString UTCBirthTime;
        public ByteString UTCExpireTime;

        public VIPshipInfo.Builder IntimacyPts(Integer integer)
        {
            IntimacyPts = integer;
            return this;
        }

        public VIPshipInfo.Builder UTCBirthTime(ByteString byteString)
        {
            UTCBirthTime = byteString;
            return this;
        }

        public VIPshipInfo.Builder UTCExpireTime(ByteString byteString)
        {
            UTCExpireTime = byteString;
            return this;
        }

        public VIPshipInfo.Builder VIPerId(Integer integer)
        {
            VIPerId = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(VIPshipInfo vipshipinfo)
        {
            super(vipshipinfo);
            // A null argument leaves every field unset.
            if(vipshipinfo != null)
            {
                VIPerId = vipshipinfo.VIPerId;
                IntimacyPts = vipshipinfo.IntimacyPts;
                UTCBirthTime = vipshipinfo.UTCBirthTime;
                UTCExpireTime = vipshipinfo.UTCExpireTime;
            }
        }

        @Override
        public VIPshipInfo build()
        {
            // Throws while VIPerId is null, before the private constructor runs.
            checkRequiredFields();
            return new VIPshipInfo(this);
        }
    }

}
