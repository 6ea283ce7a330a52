package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.GiftCache;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import java.util.concurrent.Callable;

/**
 * A task responsible for building the gift message. Task will be completed with a null
 * message if the gift is not found.
 */

class SendGiftTask implements Callable {

	SendGiftTask(ChannelService service, SendGiftResponse response, Participant sender, Participant receiver) {
		this.service = service;
		this.response = response;
		this.sender = sender;
		this.receiver = receiver;
	}

	// outer instance
	final ChannelService service;

	// data payload
	final SendGiftResponse response;

	// sender info
	final Participant sender;

	final Participant receiver;

	@Override
	public Object call() {
		return buildGift();
	}

	public GiftMessage buildGift() {
		// NewGiftId takes priority. When it is absent, only a flower gift falls back to the flower
		// type's value; any other gift is looked up with a null id.
		Integer giftId = response.NewGiftId;

		// 1. look up the gift info
		if (giftId == null && response.GiftId == GiftType.GIFT_FLOWER) {
			giftId = GiftType.GIFT_FLOWER.getValue();
		}

		Gift gift = GiftCache.getGift(giftId);
		// This null is returned from call(), so whoever runs this task must accept a null message.
		if (gift == null) {
			// No gift info is found, give up
			return null;
		}

		// 2. build the chat message
		return GiftMessage.create(response.FromUser, gift, sender, receiver, response.Quantity);
	}


}
