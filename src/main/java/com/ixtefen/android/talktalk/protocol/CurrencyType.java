package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Currency a gift is paid with. CURRENCY_NONE is the default of SendGift and SendGiftResponse.
 */
public enum CurrencyType implements ProtoEnum {
    CURRENCY_NONE(0),
    CURRENCY_FLOWERS(1),
    CURRENCY_SILVER(2),
    CURRENCY_SHELLS(3);

    private final int value;

    private CurrencyType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
