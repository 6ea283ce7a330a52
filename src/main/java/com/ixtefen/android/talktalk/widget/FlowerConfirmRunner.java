package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

/**
 * Sends the queued flower request only after the banner has finished hiding.
 */
class FlowerConfirmRunner implements MobileStreamLayout.OnBannerHiddenListener {
    final MobileStreamLayout owner;
    final GiftQueueItem item;

    FlowerConfirmRunner(MobileStreamLayout owner, GiftQueueItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onBannerHidden() {
        owner.showRightGift(item);
    }
}
