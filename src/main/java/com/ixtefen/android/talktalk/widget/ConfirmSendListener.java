/*
 * Confirm button handler of the send dialog; it sends the selected gift, then closes the dialog.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ConfirmSendListener implements View.OnClickListener {
  final GiftSelectView owner;
  ConfirmSendListener(GiftSelectView owner) {
    this.owner = owner;
  }
  @Override
  public void onClick(View v) {
    // Recording the uid makes SendButtonListener skip the confirm dialog on later sends; this
    // needs both a store and the checkbox choice set.
    if (owner.giftSender != null
        && owner.dontAskAgain) {
      // User chooses don't ask again.
      owner.giftSender.addDontAsk(owner.wallet.getUid());
    }
    owner.sendGift();
    owner.confirmDialog.dismiss();
  }
}
