/*
 * Click listener that forwards any tap to showLogoutDialog on the generated settings activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingLogoutClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLogoutDialog();
    }
}
