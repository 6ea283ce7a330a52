/*
 * Forwards clicks on the rankings view, kept as guardianButton, to the owner's
 * notifyGuardianClicked method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class RankingsClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    RankingsClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyGuardianClicked();
    }
}
