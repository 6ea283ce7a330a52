/*
 * Click listener that closes the PC show screen by calling its exitActivity method.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class PcShowBackClickListener implements View.OnClickListener {
	
	final PcShowActivity_ activity;
	
	PcShowBackClickListener(PcShowActivity_ currentActivity) {
		activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.exitActivity();
	}
	
}
