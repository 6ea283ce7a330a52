/*
 * Saves a per-participant notification choice whenever one of the list's row switches changes.
 */
package com.ixtefen.android.talktalk.ui;

import android.widget.CompoundButton;

import com.ixtefen.android.talktalk.plugin.data.Participant;

/**
 * Listener triggered when a switch is toggled to enable/disable DJ subscription.
 */
class SubscriptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final NotificationActivity activity;
	
	SubscriptionCheckedListener(NotificationActivity currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The participant is the one bindHolder put in this switch's tag, so a recycled row writes
		// to the participant it currently shows.
		Participant participant = (Participant) buttonView.getTag();
		activity.subscriptionManager.setEnabledFor(participant.userId, isChecked);
	}
}
