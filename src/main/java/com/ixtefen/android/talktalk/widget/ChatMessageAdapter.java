/*
 * Feeds a RecyclerView with lines built from the BaseItem entries in messages. getItemViewType
 * gives 0 for ChatMessage or flower items, 2 for TextItem tips and 1 for the remaining gift items.
 * onCreateViewHolder inflates the chat layout for 0 and 1 and the tip layout for 2, and
 * onBindViewHolder sends each item to bindTipMessage or bindChatMessage. Chat lines are spanned
 * text with a blue username and inline icon spans. Gift lines show interim text until
 * GiftBitmapTarget writes in the loaded image. Taps on a line reach itemClickListener through
 * MessageTouchListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.TextItem;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.ui.widget.RoundedBackgroundSpan;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so GiftBitmapTarget can read drawables, colours and strings when it rebuilds
     * a gift line.
     */
    Context context;
    /**
     * Chooses between two badge background colours in bindTipMessage.
     */
    private boolean pcLayout;
    /**
     * Indexed by adapter position: getItemViewType and onBindViewHolder both read it, so changes
     * must be followed by a matching notify call.
     */
    protected List<BaseItem> messages = new LinkedList<BaseItem>();
    /**
     * Read by MessageTouchListener at tap time. It may be null, and then taps report nothing.
     */
    MobileStreamLayout.OnUserActionListener itemClickListener;

    public ChatMessageAdapter(Context context, boolean pcLayout) {
        this.context = context;
        this.pcLayout = pcLayout;
    }

    public void setItemClickListener(MobileStreamLayout.OnUserActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stays null only for view types other than 0, 1 or 2, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 0:
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_chat_message, parent, false);
                viewHolder = new ChatMessageViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_tip_message, parent, false);
                viewHolder = new TipMessageViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Builds the spanned text of a chat, flower or gift line into holder.messageText and attaches
     * the tap listener. For type 0 the body follows the username and is coloured white. For type 1
     * the line ends in interim text that GiftBitmapTarget later replaces.
     */
    private void bindChatMessage(final BaseItem msg, ChatMessageViewHolder holder, int position) {
        SpannableStringBuilder all = new SpannableStringBuilder();

        // The single 'a' is the text run covered by a WeakDrawableSpan built from the 16dp-square
        // VIP icon; a space follows it.
        if (msg.isVip()) {
            final Drawable vipIcon = ContextCompat.getDrawable(context, R.drawable.chatbox_vip_icon);
            vipIcon.setBounds(0, 0, ScreenUtil.dpToPx(16), ScreenUtil.dpToPx(16));
            all.append("a");
            all.setSpan(new WeakDrawableSpan(vipIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.append(" ");
        }

        // Kept as a separate builder because MessageTouchListener compares tap offsets against its
        // length.
        SpannableStringBuilder username = new SpannableStringBuilder(msg.getUsername());
        final int color = ContextCompat.getColor(context, R.color.mobile_chat_username_blue);

        if (getItemViewType(position) == 0) {
            username.append(": ");
            username.setSpan(new ForegroundColorSpan(color), 0, username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.append(username);
            // Everything appended from here to the end is the message body and gets the white span
            // below.
            final int bodyStart = all.length();

            // Flower items are cast to GiftMessage, so a flower item of any other class throws
            // ClassCastException.
            if (msg.isFlower()) {
                final Drawable flower = ContextCompat.getDrawable(context, R.drawable.flower);
                flower.setBounds(0, 0, ScreenUtil.dpToPx(16), ScreenUtil.dpToPx(16));
                SpannableStringBuilder gifts = new SpannableStringBuilder("");
                // One 'a' per flower, each with its own span. Quantity 3 gives 'aaa' with spans at
                // 0-1, 1-2 and 2-3; quantity 0 leaves the body empty.
                for (int j = 0; j < ((GiftMessage) (msg)).getQuantity(); j++) {
                    gifts.append("a");
                    gifts.setSpan(new WeakDrawableSpan(flower), j, j + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                all.append(gifts);
            } else {
                final String message = ((ChatMessage) msg).getMessage();
                // Each pair holds a character offset into message and a drawable resource id.
                // Pairs are read in list order, so an offset lower than the previous one makes
                // substring throw.
                final List<Pair<Integer, Integer>> emoticons = ((ChatMessage) msg).getEmoticons();
                int startPos = 0;
                SpannableStringBuilder messageBuilder = new SpannableStringBuilder("");
                final int emotSize = ScreenUtil.dpToPx(16);
                for (final Pair<Integer, Integer> emoticon : emoticons) {
                    // Copies the text before this emoticon, then adds one image character without
                    // consuming message text. For 'hi there' with one pair at offset 2, the result
                    // is 'hi', the image, then ' there'.
                    messageBuilder.append(message.substring(startPos, emoticon.first));
                    final Drawable emot = ContextCompat.getDrawable(context, emoticon.second);
                    if (emot != null) {
                        emot.setBounds(0, 0, emotSize, emotSize);
                        messageBuilder.append("a");
                        messageBuilder.setSpan(new ImageSpan(emot), messageBuilder.length() - 1, messageBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startPos = emoticon.first;
                    }
                }
                // Appends whatever follows the last emoticon, or the whole message when there are
                // no emoticons.
                if (startPos < message.length()) {
                    messageBuilder.append(message.substring(startPos, message.length()));
                }
                all.append(messageBuilder);
            }

            final int white = ContextCompat.getColor(context, R.color.white);
            all.setSpan(new ForegroundColorSpan(white), bodyStart, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.messageText.setText(all);
        } else {
            username.append(": ");
            username.setSpan(new ForegroundColorSpan(color), 0, username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.append(username);

            // Type 1 covers every item that is neither ChatMessage, flower nor TextItem, and each
            // such item must be a GiftMessage for this cast.
            GiftMessage giftMessage = (GiftMessage) msg;
            // Recorded so GiftBitmapTarget can tell whether this recycled holder still shows the
            // same gift when the image arrives.
            holder.gift = giftMessage;
            all.append(context.getString(R.string.tt_chat_gift_sent) + " ");
            // Stays on screen until the image loads. It also remains if loading fails, because
            // GiftBitmapTarget ignores failures.
            all.append("...");
            holder.messageText.setText(all);

            // Stored on the holder because Picasso keeps only a weak reference to a Target, which
            // could otherwise be collected before the load completes.
            holder.giftTarget = new GiftBitmapTarget(this, giftMessage, holder);
            Picasso.with(context).load(giftMessage.getGift().getImageUrl())
                    .into(holder.giftTarget);
        }
        // a tap on the username part notifies the listener
        holder.messageText.setOnTouchListener(new MessageTouchListener(this, username, msg));
    }

    /**
     * A tip whose text starts with Constants.htmlTag is rendered as HTML, with images supplied by
     * LogoImageGetter. Any other tip gets a bold rounded badge with the tt_system string in upper
     * case, followed by the text.
     */
    private void bindTipMessage(TextItem item, TipMessageViewHolder holder) {
        final String message = item.getText();
        if (message.startsWith(Constants.htmlTag)) {
            final String src = message.substring(Constants.htmlTag.length());
            holder.textView.setText(Html.fromHtml(src, new LogoImageGetter(context), null));
        } else {
            // The two spaces on each side pad the label inside its rounded background.
            SpannableStringBuilder all = new SpannableStringBuilder("  " + context.getString(R.string.tt_system).toUpperCase() + "  ");
            // The label's size, bold and background spans are EXCLUSIVE_EXCLUSIVE, so the text
            // appended afterwards does not inherit them.
            all.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.tip_message_system_size)), 0, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.setSpan(new StyleSpan(Typeface.BOLD), 0, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.setSpan(new RoundedBackgroundSpan(pcLayout ? ContextCompat.getColor(context, R.color.system_message_background) :
                    ContextCompat.getColor(context, R.color.system_message_background_pc), ContextCompat.getColor(context, R.color.white), context.getResources().getDimensionPixelSize(R.dimen.tip_message_rounded_radius), context.getResources().getDimensionPixelSize(R.dimen.tip_message_margin_top)), 0, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.append(" ").append(item.getText());
            // Sizes only the tip text by counting back its length from the end. With a
            // 10-character label and text 'hi', all is 13 long and the span covers 11 to 13.
            all.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.tip_message_size)), all.length() - item.getText().length(), all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setText(all);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder casts hold because getItemViewType chose the holder's type from this same
        // item.
        BaseItem baseItem = messages.get(position);
        if (baseItem instanceof TextItem) {
            bindTipMessage((TextItem) baseItem, (TipMessageViewHolder) viewHolder);
        } else {
            bindChatMessage(baseItem, (ChatMessageViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        BaseItem object = messages.get(position);
        // ChatMessage or isFlower gives 0, otherwise TextItem gives 2, and anything else gives 1.
        return (object instanceof ChatMessage || object.isFlower()) ? 0 : (object instanceof TextItem ? 2 : 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        /**
         * The gift currently shown; GiftBitmapTarget compares its own gift against this before
         * writing.
         */
        GiftMessage gift;
        GiftBitmapTarget giftTarget;

        public ChatMessageViewHolder(View view) {
            super(view);
            messageText = (TextView) view.findViewById(R.id.ttChatMessage);
        }
    }

    public class TipMessageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TipMessageViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.ttTipMessage);
        }
    }
}
