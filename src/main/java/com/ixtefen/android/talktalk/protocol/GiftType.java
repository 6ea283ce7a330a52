package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Gift kind of SendGift and SendGiftResponse. GIFT_DUMMY is sent for catalogue gifts, which are
 * then named by NewGiftId; getValue() of GIFT_FLOWER and GIFT_VIP doubles as their gift id in
 * the gift cache.
 */
public enum GiftType implements ProtoEnum {
    GIFT_FLOWER(1),
    GIFT_VIP(2),
    GIFT_DUMMY(3);

    private final int value;

    private GiftType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
