/*
 * Click listener that forwards any tap to showVersion on the generated settings activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SettingVersionClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingVersionClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVersion();
    }
}
