/*
 * Receives the gift image Picasso loads for a gift chat line and rewrites that line with the image
 * inline. By the time the bitmap arrives the holder may show another message, so the text is
 * rebuilt only while holder.gift equals this gift. The rebuilt line repeats the adapter's VIP icon
 * and blue username, then colours the sent text, image and any count pink. The failure and
 * pre-load callbacks do nothing, so the line keeps the text set at bind time.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class GiftBitmapTarget implements Target {
    final ChatMessageAdapter adapter;
    final GiftMessage gift;
    final ChatMessageAdapter.ChatMessageViewHolder holder;

    GiftBitmapTarget(final ChatMessageAdapter adapter, final GiftMessage gift, final ChatMessageAdapter.ChatMessageViewHolder holder) {
        this.adapter = adapter;
        this.gift = gift;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        // Skips the update when the holder was rebound to a different gift, which would otherwise
        // get this image.
        if (gift.equals(holder.gift)) {
            final SpannableStringBuilder all = new SpannableStringBuilder();
            if (gift.isVip()) {
                final Drawable vipIcon = ContextCompat.getDrawable(adapter.context, R.drawable.chatbox_vip_icon);
                vipIcon.setBounds(0, 0, ScreenUtil.dpToPx(16), ScreenUtil.dpToPx(16));
                all.append("a");
                all.setSpan(new WeakDrawableSpan(vipIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                all.append(" ");
            }
            final Spannable username = new SpannableString(gift.getUsername() + ": ");
            final int color = ContextCompat.getColor(adapter.context, R.color.mobile_chat_username_blue);
            username.setSpan(new ForegroundColorSpan(color), 0, username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            all.append(username);
            // Start of the pink segment: everything after the username.
            final int pinkStart = all.length();
            all.append(adapter.context.getString(R.string.tt_chat_gift_sent) + " ");

            final Drawable icon = new BitmapDrawable(bitmap);
            int iconSize = ScreenUtil.dpToPx(16);
            icon.setBounds(0, 0, iconSize, iconSize);
            // The image span covers this 'a', sized 16dp square.
            all.append("a");
            all.setSpan(new WeakDrawableSpan(icon), all.length() - 1, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A quantity of 1 adds no count; a quantity of 3 appends tt_chat_gift_quantity
            // formatted with 3.
            if (gift.getQuantity() > 1) {
                all.append(adapter.context.getString(R.string.tt_chat_gift_quantity, gift.getQuantity()));
            }

            final int pink = ContextCompat.getColor(adapter.context, R.color.mobile_chat_gift_pink);
            // Pink runs from the end of the username segment to the end. The inclusive start lets text inserted
            // at that point take the colour.
            all.setSpan(new ForegroundColorSpan(pink), pinkStart, all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.messageText.setText(all);
        }
    }

    @Override
    public void onBitmapFailed(final Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(final Drawable drawable) {

    }
}
