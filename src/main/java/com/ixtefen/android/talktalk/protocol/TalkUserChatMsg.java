/*
 * Defines an immutable Wire protobuf chat message with request id, error code, timestamp, sender
 * and receiver numbers, a required byte-string body and an optional FontStyleInfo. Values arrive
 * through the seven-argument constructor or through the nested Builder, whose build validates the
 * required body before constructing. Equality and the cached hash cover all seven fields. A nested
 * enum lists named error codes with their numbers; ErrorCode itself is a plain Integer, so callers
 * compare it against getValue.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class TalkUserChatMsg extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * Defaults are constants only; unset fields stay null in the built message.
     */
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_SENDER = Integer.valueOf(0);
    public static final Integer DEFAULT_RECVER = Integer.valueOf(0);
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * Type names are fully qualified because the field named Message would otherwise obscure the
     * Message type inside this class.
     */
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 1)
    public final Integer RequestId;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 2)
    public final Integer ErrorCode;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 3)
    public final Integer Timestamp;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 4)
    public final Integer Sender;
    @ProtoField(type = com.squareup.wire.Message.Datatype.UINT32, tag = 5)
    public final Integer Recver;
    /**
     * The only required field; build rejects a builder where it is null.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.BYTES, tag = 6)
    public final ByteString Message;
    @ProtoField(tag = 7)
    public final FontStyleInfo Font;

    public TalkUserChatMsg(Integer RequestId, Integer ErrorCode, Integer Timestamp, Integer Sender, Integer Recver, ByteString Message, FontStyleInfo Font)
    {
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.Timestamp = Timestamp;
        this.Sender = Sender;
        this.Recver = Recver;
        this.Message = Message;
        this.Font = Font;
    }

    private TalkUserChatMsg(TalkUserChatMsg.Builder builder)
    {
        // Copies all seven builder values, then hands the builder to setBuilder so the base
        // Message can keep what it takes from it.
        this(builder.RequestId, builder.ErrorCode, builder.Timestamp, builder.Sender, builder.Recver, builder.Message, builder.Font);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(!(obj instanceof TalkUserChatMsg))
        {
            flag = false;
        } else
        {
            TalkUserChatMsg talkuserchatmsg = (TalkUserChatMsg)obj;
            // Fields compare in declaration order with the base class's null-safe helper, stopping
            // at the first mismatch.
            flag = equals(RequestId, talkuserchatmsg.RequestId) && equals(ErrorCode, talkuserchatmsg.ErrorCode) && equals(Timestamp, talkuserchatmsg.Timestamp) && equals(Sender, talkuserchatmsg.Sender) && equals(Recver, talkuserchatmsg.Recver) && equals(Message, talkuserchatmsg.Message) && equals(Font, talkuserchatmsg.Font);
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        int j;
        // A nonzero cached value skips recomputation; a true hash of 0 is recomputed on each call.
        if(hashCode != 0)
        {
            i = hashCode;
        } else
        {
            j = 0;
            if(RequestId != null)
                j = RequestId.hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, null
            // counting as 0, with int overflow wrapping silently.
            j = j * 37 + ((ErrorCode != null) ? ErrorCode.hashCode() : 0);
            j = j * 37 + ((Timestamp != null) ? Timestamp.hashCode() : 0);
            j = j * 37 + ((Sender != null) ? Sender.hashCode() : 0);
            j = j * 37 + ((Recver != null) ? Recver.hashCode() : 0);
            j = j * 37 + ((Message != null) ? Message.hashCode() : 0);
            // Example: with only Recver 2 set, j is 2 after Recver, 74 after Message, 2738 here,
            // and stays 2738 since Font is null.
            j *= 37;
            if(Font != null)
                j += Font.hashCode();
            hashCode = i = j;
        }
        return i;
    }

    public static enum ChatErrorCode
        implements ProtoEnum
    {

        /**
         * getValue returns these numbers, so 0 maps to SUCCESS and 1 to RECVER_OFFLINE.
         */
        SUCCESS(0),
        RECVER_OFFLINE(1);

		private final int value;

        private ChatErrorCode(int i)
        {
            value = i;
        }

        public int getValue()
        {
            return value;
        }

    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TalkUserChatMsg>
    {

        public Integer RequestId;
        public Integer ErrorCode;
        public Integer Timestamp;
        public Integer Sender;
        public Integer Recver;
        public ByteString Message;
        public FontStyleInfo Font;
        

        public TalkUserChatMsg.Builder ErrorCode(Integer integer)
        {
            ErrorCode = integer;
            return this;
        }

        public TalkUserChatMsg.Builder Font(FontStyleInfo fontstyleinfo)
        {
            Font = fontstyleinfo;
            return this;
        }

        /**
         * Sets the required body; build fails while this is still null.
         */
        public TalkUserChatMsg.Builder Message(ByteString byteString)
        {
            Message = byteString;
            return this;
        }

        public TalkUserChatMsg.Builder Recver(Integer integer)
        {
            Recver = integer;
            return this;
        }

        public TalkUserChatMsg.Builder RequestId(Integer integer)
        {
            RequestId = integer;
            return this;
        }

        public TalkUserChatMsg.Builder Sender(Integer integer)
        {
            Sender = integer;
            return this;
        }

        public TalkUserChatMsg.Builder Timestamp(Integer integer)
        {
            Timestamp = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(TalkUserChatMsg talkuserchatmsg)
        {
            super(talkuserchatmsg);
            // Null input leaves the builder empty, so build would then fail on the missing
            // Message.
            if(talkuserchatmsg != null)
            {
                RequestId = talkuserchatmsg.RequestId;
                ErrorCode = talkuserchatmsg.ErrorCode;
                Timestamp = talkuserchatmsg.Timestamp;
                Sender = talkuserchatmsg.Sender;
                Recver = talkuserchatmsg.Recver;
                Message = talkuserchatmsg.Message;
                Font = talkuserchatmsg.Font;
            }
        }

        @Override
        public TalkUserChatMsg build()
        {
            // Throws before construction if Message is null.
            checkRequiredFields();
            return new TalkUserChatMsg(this);
        }
    }

}
