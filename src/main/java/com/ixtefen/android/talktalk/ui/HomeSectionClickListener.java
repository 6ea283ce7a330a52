/*
 * Every tap on the attached view calls onStartBroadcastClicked on the generated home activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class HomeSectionClickListener
    implements View.OnClickListener
{

    final HomeActivity_ owner;

    HomeSectionClickListener(HomeActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onStartBroadcastClicked();
    }

}
