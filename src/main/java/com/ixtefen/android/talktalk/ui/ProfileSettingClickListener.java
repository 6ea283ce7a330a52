/*
 * Click listener that opens the settings screen from the profile activity through openSettings.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ProfileSettingClickListener implements View.OnClickListener {
	
	final ProfileActivity_ activity;
	
	ProfileSettingClickListener(ProfileActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.openSettings();
	}
	
}
