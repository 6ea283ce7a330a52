/*
 * Click listener that forwards any tap to exitScreen on the generated settings activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingBackClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitScreen();
    }
}
