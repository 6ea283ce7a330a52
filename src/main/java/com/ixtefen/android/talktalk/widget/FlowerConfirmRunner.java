package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

/**
 * Shows the replacing gift in the right banner once the old one has finished hiding.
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
