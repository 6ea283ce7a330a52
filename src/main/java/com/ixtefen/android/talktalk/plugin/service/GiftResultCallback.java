/*
 * Finishes a sent-gift result on the UI thread. It marks the VIP and highlight flags, records the
 * gift in the room cache, posts a banner item for small gifts, and always posts the gift message
 * itself.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import bolts.Continuation;
import bolts.Task;

class GiftResultCallback implements Continuation {
    final ChannelService service;
    final SendGiftResponse response;
    final Participant fromUser;
    final Participant toUser;

    GiftResultCallback(ChannelService channelService, SendGiftResponse response, Participant fromUser, Participant toUser) {
        this.service = channelService;
        this.response = response;
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    @Override
    public Object then(Task task) {
        return onResult(task);
    }

    /**
     * A null result, which includes a faulted task, skips everything, so nothing is posted.
     */
    public Void onResult(Task<GiftMessage> task) {
        GiftMessage giftMessage = task.getResult();
        if (giftMessage != null) {
            // The sender's VIP mark, found as a chat message's is: a VIP of the room who is in it.
            giftMessage.setVip(service.participantCache.isJoined(fromUser.userId));
            // Highlighting is set only when the tracker's dispatch returns true for this message.
            if (service.giftTracker.dispatch(giftMessage)) {
                giftMessage.setHighlighted(true);
            }
            service.participantCache.onGiftReceived((int) response.ChannelId,
                    (int) response.SubChannelId,
                    giftMessage);
            // Banners are only for non-gold gifts under 20000 silver in total. Example: 19999
            // silver and not gold gets a LEVEL0 banner, while 20000 or any gold gift gets none.
            if (giftMessage.getTotalSilver() < 20000 && !giftMessage.isGold()) {
                GiftQueueItem giftQueueItem = new GiftQueueItem(fromUser.displayName, toUser.displayName,
                        response.Quantity, giftMessage.getGift(), GiftQueueItem.GiftLevel.LEVEL0);
                // The banner's title slot takes the sender's avatar URL.
                giftQueueItem.setTitle(giftMessage.getSenderAvatarUrl());
                service.eventBus.postEvent(ChannelService.BannerEvent.toEvent(giftQueueItem));
            }

            service.eventBus.postEvent(ChannelService.SendGiftEvent.toEvent(giftMessage));
            if (!service.userProfile.isGuest() && response.FromUser.equals(service
                    .userProfile.getUid())) {

            }
        }
        return null;
    }
}
