/*
 * Click listener for the profile top up button; it calls onTopupClicked, which checks for a login
 * session first.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ProfileTopupClickListener implements View.OnClickListener {
	
	final ProfileActivity_ activity;
	
	ProfileTopupClickListener(ProfileActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onTopupClicked();
	}
	
}
