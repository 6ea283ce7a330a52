/*
 * Forwards changes of the master notification switch to onSubscriptionToggled, which saves the
 * setting and shows or hides the participant list.
 */
package com.ixtefen.android.talktalk.ui;

import android.widget.CompoundButton;

/**
 * Listens for changes of the notification switch
 *
 */
class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final NotificationActivity_ activity;
	
	NotificationSwitchListener(NotificationActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.onSubscriptionToggled(buttonView, isChecked);
	}
	
}
