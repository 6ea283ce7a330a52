/*
 * Handles the send button. It first requires a connected, logged-in session and otherwise posts an
 * error. A selected flower only posts a named event. For another gift with a receiver in the
 * channel, it sends at once when the sender's uid is stored as don't-ask. Otherwise it fills the
 * confirm dialog's views with the gift image, the quantity, the receiver's avatar and name, and
 * the silver and shell costs, then shows the dialog, and ConfirmSendListener finishes the send.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.content.ContextCompat;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.squareup.picasso.Picasso;

class SendButtonListener implements View.OnClickListener {

  final GiftSelectView owner;
  /**
   * Receives the confirm dialog's gift image view, not an avatar.
   */
  final ImageView avatarView;
  final TextView quantityTextView;
  final ImageView avatarImage;
  /**
   * Receives the confirm dialog's receiver name view.
   */
  final TextView senderNameText;
  final TextView costText;

  SendButtonListener(GiftSelectView owner, ImageView avatarView, TextView quantityTextView, ImageView avatarImage, TextView senderNameText, TextView costText) {
    this.owner = owner;
    this.avatarView = avatarView;
    this.quantityTextView = quantityTextView;
    this.avatarImage = avatarImage;
    this.senderNameText = senderNameText;
    this.costText = costText;
  }

  @Override
  public void onClick(View v) {
    // The click event is posted before any check, so it is logged even when sending is refused.
    owner.eventLogger.postEventByName("GiftSendButtonClickedEvent");
    if (!owner.userSession.isConnected() || !owner.userSession.isLoggedIn()) {
      owner.eventLogger.postEvent(com.ixtefen.android.talktalk.plugin.network.events.gift.errors.ErrorMessages
              .forError(SendGiftResponse.SendGiftErrorType.GiftServerUnknownError));
      return;
    }
    if (owner.isFlower) {
      // Send flower
      owner.eventLogger.postEventByName("SendFlowerEvent");
    } else if (owner.selectedGift != null) {
      // -1 marks a receiver outside the channel, so nothing is shown or sent.
      if (owner.receiverId == -1) {
        owner.eventLogger.postEvent(com.ixtefen.android.talktalk.plugin.network.events.gift.errors.ErrorMessages
                .forError(SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel));
      } else {
        // Confirm that we send this
        if (owner.giftSender == null || !owner.giftSender.isDontAsk(
            owner.wallet.getUid())) {
          // The dialog is shown unless a store exists and reports the uid as don't-ask; a null
          // store always shows it.
          Picasso.with(owner.getContext())
                  .load(owner.selectedGift.getImageUrl())
                  .into(avatarView);
          quantityTextView.setText(owner.getResources()
                  .getString(R.string.tt_multiply_quantity,
                          String.valueOf(owner.quantity)));
          // With no receiver avatar URL the default avatar is loaded; otherwise that default
          // serves as the placeholder while the URL loads.
          if (TextUtils.isEmpty(owner.receiverAvatar)) {
            Picasso
                    .with(owner.getContext())
                    .load(R.drawable.avatar_normal_icon_s)
                    .into(avatarImage);
          } else {
            Picasso.with(owner.getContext())
                    .load(owner.receiverAvatar)
                    .placeholder(R.drawable.avatar_normal_icon_s)
                    .into(avatarImage);
          }
          senderNameText.setText(owner.receiverName);
          // Casting to long before multiplying keeps the product from overflowing int; for
          // example, a cost of 100 times a quantity of 999 gives 99900.
          long total_silver = (long) owner.selectedGift.silverCost * owner.quantity;
          long shell_cost = (long) owner.selectedGift.getSilverUnits() * owner.quantity;
          String shell_cost_string = String.valueOf(shell_cost);
          String silver_cost_string = String.valueOf(total_silver);
          SpannableStringBuilder costStringBuilder = new SpannableStringBuilder("");
          SpannableString silver_cost_spannable = new SpannableString(
                  owner.getResources().getString(R.string.tt_silver,
                          silver_cost_string));
          // Colour and bold cover only as many leading characters as the number has digits, so
          // they mark the number only when the formatted string starts with it; for 30 they span
          // indices 0 to 2.
          silver_cost_spannable.setSpan(
                  new ForegroundColorSpan(ContextCompat.getColor(owner.getContext
                          (), R.color.confirm_gift_cost)), 0,
                  silver_cost_string.length(), Spannable
                          .SPAN_INCLUSIVE_EXCLUSIVE);
          silver_cost_spannable.setSpan(new StyleSpan(Typeface.BOLD), 0,
                  silver_cost_string.length(),
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          SpannableString shell_cost_spannable = new SpannableString(
                  owner.getResources().getString(R.string.tt_shells,
                          shell_cost_string));
          shell_cost_spannable.setSpan(
                  new ForegroundColorSpan(ContextCompat.getColor(owner.getContext
                          (), R.color.confirm_gift_cost)), 0,
                  shell_cost_string.length(), Spannable
                          .SPAN_INCLUSIVE_EXCLUSIVE);
          shell_cost_spannable.setSpan(new StyleSpan(Typeface.BOLD), 0,
                  shell_cost_string.length(),
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          // The result reads as the silver text followed by the shell text in parentheses.
          costStringBuilder.append(silver_cost_spannable);
          costStringBuilder.append(" (");
          costStringBuilder.append(shell_cost_spannable);
          costStringBuilder.append(")");
          costText.setText(costStringBuilder);
          owner.confirmDialog.show();
        } else {
          // Don't-ask was chosen earlier, so the gift goes out without confirmation.
          owner.sendGift();
        }
      }
    }
  }
}
