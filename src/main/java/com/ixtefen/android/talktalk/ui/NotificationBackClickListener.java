/*
 * Click listener that sends a back-button click to the notification screen's goBack, which
 * performs a normal back press.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

/**
 * Listens for clicks on the back button
 *
 */
class NotificationBackClickListener implements View.OnClickListener {
	
	final NotificationActivity_ activity;
	
	NotificationBackClickListener(NotificationActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
	
}
