package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

/**
 * Shows the replacing gift in the left banner once the old one has finished hiding.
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
