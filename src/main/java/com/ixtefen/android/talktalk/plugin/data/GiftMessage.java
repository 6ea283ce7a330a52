/*
 * Chat item for a received gift, built through create from the gift definition, sender and
 * receiver participants and a quantity. It keeps the sender's avatar URL for display and derives
 * silver and gold totals by multiplying the gift's per-unit figures by the quantity, while id
 * checks single out flowers and the VIP gift.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.protocol.GiftType;

public class GiftMessage extends BaseItem {

    private Gift gift;
    private int quantity;
    private int giftId;
    private String senderAvatarUrl;
    private boolean highlighted = false;

    public static int UNSET_VALUE = -1;

    private GiftMessage(
            final int payloadHash,
            final Participant sender,
            final Participant receiver,
            final Gift gift,
            final int quantity
    ) {
        // A null sender or receiver becomes an empty name, and a null sender also leaves the
        // avatar URL null.
        super(
                payloadHash,
                sender != null ? sender.displayName : "",
                receiver != null ? receiver.displayName : "",
                false);

        this.gift = gift;
        // gift must be non-null, since its id is read here.
        this.giftId = gift.giftId;
        this.senderAvatarUrl = sender != null ? sender.avatarUrl : null;
        // Flower gifts are marked special on the base item.
        if (this.giftId == GiftType.GIFT_FLOWER.getValue()) {
            setSpecial(true);
        }
        Logger.debug("receive gift = " + this.giftId);
        this.quantity = quantity;
    }

    /**
     * Static factory that only reorders its arguments into the private constructor.
     */
    public static GiftMessage create(
            int payloadHash,
            Gift gift,
            Participant sender,
            Participant receiver,
            int quantity
        ) {
        return new GiftMessage(
                payloadHash,
                sender,
                receiver,
                gift,
                quantity
        );
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalSilver() {
        // For example silverCost 500 and quantity 3 give 1500, computed in int arithmetic.
        return this.gift.silverCost * this.quantity;
    }

    public int getTotalGold() {
        return this.gift.goldGain * this.quantity;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public Gift getGift() {
        return gift;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    /**
     * Flowers are free and give the singer no gold, so the stream stats count them by number
     * instead.
     */
    public boolean isOtherGift() {
        return giftId == GiftType.GIFT_FLOWER.getValue();
    }

    /** The VIP gift (VIP status bought for the singer) is announced apart from the gift banners. */
    public boolean isGold() {
        return giftId == GiftType.GIFT_VIP.getValue();
    }
}
