/*
 * Click listener that forwards any tap to openNotifications on the generated settings activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SettingNotificationsClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingNotificationsClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNotifications();
    }
}
