package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;

/**
 * Offers a held gift notice to its owner again. A detached layout never ends its banner
 * animation, so the notice is dropped then.
 */
class GiftNoticeRetry implements Runnable {

    final MobileStreamLayout owner;
    private final GiftQueueItem item;

    GiftNoticeRetry(MobileStreamLayout owner, GiftQueueItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        if (owner.getWindowToken() != null) {
            owner.onGiftNotice(item);
        }
    }
}
