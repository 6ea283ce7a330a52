/*
 * Wire protobuf message holding one repeated field of nested MultiFormatChatItem messages. The
 * Builder sets the list, build() creates the message with no required-field check, and the
 * constructor stores the list through immutableCopyOf. equals and hashCode depend only on that
 * list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Chat text as a list of formatted items ("text", "eicon"); its bytes are the Message of
 * PublicChat and RecvPublicChat.
 */
public final class MultiFormatChatList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<MultiFormatChatItem> DEFAULT_CHATITEMS = Collections.emptyList();

    /**
     * messageType names the class into which Wire decodes each element. Because the list is
     * ordered, item order is preserved on the wire.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MultiFormatChatItem.class)
    public final List<MultiFormatChatItem> ChatItems;

    public MultiFormatChatList(List<MultiFormatChatItem> ChatItems) {
        this.ChatItems = immutableCopyOf(ChatItems);
    }

    private MultiFormatChatList(Builder builder) {
        this(builder.ChatItems);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiFormatChatList)) return false;
        MultiFormatChatList o = (MultiFormatChatList) other;
        return equals(ChatItems, o.ChatItems);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With a single field there is no multiply step. A null list hashes as 1, the same as
            // an empty List.
            result = ChatItems != null ? ChatItems.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MultiFormatChatList> {

        public List<MultiFormatChatItem> ChatItems;

        public Builder() {
        }

        public Builder(MultiFormatChatList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list rather than sharing the message's field.
            this.ChatItems = copyOf(message.ChatItems);
        }

        public Builder ChatItems(List<MultiFormatChatItem> ChatItems) {
            // checkForNulls rejects a list that holds a null item.
            this.ChatItems = checkForNulls(ChatItems);
            return this;
        }

        @Override
        public MultiFormatChatList build() {
            return new MultiFormatChatList(this);
        }
    }
}
