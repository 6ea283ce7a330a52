/*
 * Runs on the UI thread after GiftLoadCallable finishes and makes that gift the owner's selection.
 * It stores the gift and its page index, reveals the quantity area, loads the gift image with
 * Picasso, and restyles the quantity selector and labels for either the flower gift or a normal
 * gift. It ends by refreshing the send button state.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Continuation;
import bolts.Task;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.squareup.picasso.Picasso;

/**
 * Callback showing a loaded gift as the selected one
 */
class GiftLoadContinuation implements Continuation {
  final GiftSelectView owner;
  final int index;
  GiftLoadContinuation(GiftSelectView owner, int pageIndex) {
    this.owner = owner;
    index = pageIndex;
  }

  @Override
  public Object then(Task task) {
    return onGiftLoaded(task);
  }

  public Void onGiftLoaded(Task<Gift> task) {
    owner.selectedGift = task.getResult();
    /**
     * Assign current gift page position
     */
    owner.selectedIndex = index;
    // Show the gift view
    owner.sendQuantityLayout.setVisibility(View.VISIBLE);
    Picasso.with(owner.getContext())
            .load(owner.selectedGift.getImageUrl())
            .into(owner.giftImage);
    // The flower gift shows the flower balance in the quantity text instead of the quantity, or 0
    // before any balance arrives; the quantity field itself is left unchanged.
    if (owner.selectedGift.giftId == GiftType.GIFT_FLOWER.getValue()) {
      owner.isFlower = true;
      owner.quantitySelector
              .setBackgroundResource(R.drawable.quantity_border_flower);
      owner.multiplyLabel.setTextAppearance(owner.getContext(),
              R.style.TextLabel_flowersendquantity);
      owner.quantityText.setTextAppearance(owner.getContext(),
              R.style.TextLabel_flowersendquantity);
      owner.directRightLabel.setTextAppearance(owner.getContext(),
              R.style.TextLabel_flowersendquantity);
      owner.quantityText.setText(String.valueOf(owner.flowerBalance == null
              ? 0 : owner.flowerBalance.getAmount()));
    } else {
      owner.isFlower = false;
      owner.quantitySelector
              .setBackgroundResource(
                      R.drawable.quantity_border_normal_gift);
      owner.multiplyLabel.setTextAppearance(owner.getContext(),
              R.style.TextLabel_giftsendquantity);
      owner.quantityText.setTextAppearance(owner.getContext(),
              R.style.TextLabel_giftsendquantity);
      owner.directRightLabel.setTextAppearance(owner.getContext(),
              R.style.TextLabel_giftsendquantity);
      // Reapplying the stored quantity restores its text, which an earlier flower selection
      // replaced with the balance.
      owner.selectQuantity(owner.quantity);
    }
    // This must come after isFlower is set, since the enable rule depends on it.
    owner.updateSendButton();
    return null;
  }
}
