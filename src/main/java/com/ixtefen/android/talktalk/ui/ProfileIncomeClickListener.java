/*
 * Click listener that opens the income screen through the profile activity, which passes along the
 * user's current gold balance.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ProfileIncomeClickListener implements View.OnClickListener {
	
	final ProfileActivity_ activity;
	
	ProfileIncomeClickListener(ProfileActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.openIncome();
	}
	
}
