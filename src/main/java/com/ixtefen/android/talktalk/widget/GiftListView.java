/*
 * Builds one page of the gift picker as rows of fixed-width gift cards, reading the page's
 * inclusive index range, cards per row and card width from a Bundle. The flower gift's card gets a
 * progress ring, a count label and a free tag instead of prices. Its countdown ticker is cancelled
 * on detach and started again on attach. selectGift walks the built rows in fill order to
 * highlight one card, and setFlowerUpdate supplies balance data that can start the ticker.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.FlowerBalance;
import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftListView extends LinearLayout {
	private int startIndex;
	private int endIndex;
	/**
	 * Cards per row, and the fixed pixel width set on each card.
	 */
	private int pageSize;
	private int itemWidth;
	private final List<Gift> gifts;
	private LinearLayout rowContainer;
	long remainingMillis;
	int flowerCount;
	CircularProgressBar flowerProgress;
	TextView flowerCountView;
	CountDownTimer countDownTimer;
	GiftPager giftListManager;

	public GiftListView(final Context context, final Bundle arguments, final List<Gift> gifts) {
		super(context);

		this.gifts = gifts;

		setArguments(arguments);
		buildGiftList(context);
	}

	private void buildGiftList(final Context context) {
		if (pageSize != 0) {
			setOrientation(LinearLayout.VERTICAL);
			rowContainer = new LinearLayout(context);
			rowContainer.setOrientation(LinearLayout.VERTICAL);

			// Each pass fills one row from j to j + pageSize - 1, clipped to endIndex: start 0,
			// end 6 and 4 per row give rows 0..3 and 4..6.
			for (int j = startIndex; j <= endIndex; j += pageSize) {
				LinearLayout row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				for (int i = j; i <= Math.min(j + pageSize - 1, endIndex); i++) {
					final Gift gift = gifts.get(i);
					if (gift != null) {
						RelativeLayout giftItem = (RelativeLayout) inflate(context, R.layout.gift_list_item, null);
						ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						layoutParams.width = itemWidth;
						giftItem.setLayoutParams(layoutParams);
						ImageView giftImage = (ImageView) giftItem.findViewById(R.id.ttGiftListImage);
						TextView giftName = (TextView) giftItem.findViewById(R.id.ttGiftListName);
						TextView giftShell = (TextView) giftItem.findViewById(R.id.ttGiftListShell);
						TextView giftSilver = (TextView) giftItem.findViewById(R.id.ttGiftListSilver);

						// show gift picture
						Picasso.with(getContext()).load(gift.getImageUrl()).into(giftImage);
						giftName.setText(gift.giftName);
						//show free tag on flower and hide other currency info
						if (gift.giftId == GiftType.GIFT_FLOWER.getValue()) {
							flowerProgress = (CircularProgressBar) giftItem.findViewById(R.id.ttGiftListProgressBar);
							flowerCountView = (TextView) giftItem.findViewById(R.id.ttFlowerCount);
							flowerCountView.setVisibility(VISIBLE);
							flowerProgress.setVisibility(VISIBLE);
							flowerProgress.setProgress(0);
							// hide flower shell
							giftSilver.setText(getResources().getString(R.string.tt_free));
							giftShell.setVisibility(INVISIBLE);
							if (remainingMillis > 0 && flowerCount > 0 && countDownTimer == null) {
								startCountDown();
							}

						} else {
							giftShell.setText(getResources().getString(R.string.tt_shells, String.valueOf(gift.getSilverUnits())));
							giftSilver.setText(getResources().getString(R.string.tt_silver, String.valueOf(gift.silverCost)));
						}
						// The listener gets the absolute gift index i, which is the same numbering
						// selectGift uses.
						giftItem.setOnClickListener(new QuantityItemClickListener(this, i));
						//select the first item
						if (i == 0) {
							// Index 0 is the first gift overall, so only the page whose range
							// starts at 0 shows an initial selection.
							giftItem.setBackgroundResource(R.drawable.gift_list_item_border_selected);
						}
						row.addView(giftItem);
					}
				}
				rowContainer.addView(row);
			}

			addView(rowContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private void startCountDown() {
		// Hands this view, flowerCount and flowerCount / 100 to the ticker; the division
		// truncates, so 250 gives 2.
		countDownTimer = new CountdownTicker(this, flowerCount, flowerCount / 100);
		countDownTimer.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pairs with the cancel on detach so the ticker runs only while attached;
		// CountDownTimer.start runs again from its full length.
		if (countDownTimer != null) {
			countDownTimer.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Bundle.getInt yields 0 for a missing key, so an absent per-row count leaves this view empty.
	 */
	private void setArguments(final Bundle arguments) {
		startIndex = arguments.getInt(GiftPager.KEY_START);
		endIndex = arguments.getInt(GiftPager.KEY_END);
		pageSize = arguments.getInt(GiftPager.KEY_GIFTS_PER_ROW);
		itemWidth = arguments.getInt(GiftPager.KEY_GIFT_WIDTH);
	}

	public void setGiftListManager(final GiftPager giftListManager) {
		this.giftListManager = giftListManager;
	}

	/**
	 * Counts cards from startIndex in build order, so selectedIndex is an absolute gift index.
	 * Every other card gets the plain border, and an index outside this page clears all of them.
	 */
	public void selectGift(final int selectedIndex) {
		if (rowContainer != null) {
			int index = startIndex;
			for (int i = 0; i < rowContainer.getChildCount(); i++) {
				LinearLayout row = (LinearLayout) rowContainer.getChildAt(i);
				for (int j = 0; j < row.getChildCount(); j++) {
					if (index++ == selectedIndex) {
						row.getChildAt(j).setBackgroundResource(R.drawable.gift_list_item_border_selected);
					} else {
						row.getChildAt(j).setBackgroundResource(R.drawable.gift_list_item_border);
					}
				}
			}
		}

	}

	/**
	 * Needs the flower card already built, since flowerCountView is assigned only there. The label
	 * shows the balance, while flowerCount feeds the ticker.
	 */
	public void setFlowerUpdate(final FlowerBalance flower) {
		remainingMillis = flower.getRemainingMillis();
		flowerCount = flower.getFlowerCount();
		flowerCountView.setText(String.valueOf(flower.getFlowerBalance()));
		// Only the page starting at index 0 starts the ticker, and only once, because an existing
		// ticker is kept.
		if (startIndex == 0 && remainingMillis > 0 && flowerCount > 0 && countDownTimer == null) {
			startCountDown();
		}
	}

	public void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	public void resumeCountDown() {
		if (countDownTimer != null) {
			countDownTimer.start();
		}
	}
}
