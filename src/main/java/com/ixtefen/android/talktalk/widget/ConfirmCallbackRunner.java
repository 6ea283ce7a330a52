package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

/**
 * Sends the queued gift request only after the banner has finished hiding.
 */
class ConfirmCallbackRunner implements MobileStreamLayout.OnBannerHiddenListener {
    final MobileStreamLayout owner;
    final GiftQueueItem item;

    ConfirmCallbackRunner(MobileStreamLayout owner, GiftQueueItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onBannerHidden() {
        owner.showLeftGift(item);
    }
}
