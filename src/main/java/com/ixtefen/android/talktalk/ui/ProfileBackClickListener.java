/*
 * Back-button click listener for the profile screen; it calls goBack, which performs a normal back
 * press.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ProfileBackClickListener implements View.OnClickListener {
	
	final ProfileActivity_ activity;
	
	ProfileBackClickListener(ProfileActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
	
}
