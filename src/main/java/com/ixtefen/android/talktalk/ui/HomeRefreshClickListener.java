/*
 * Every tap on the attached view calls openSearch on the generated home activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class HomeRefreshClickListener
    implements View.OnClickListener
{

    final HomeActivity_ owner;

    HomeRefreshClickListener(HomeActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openSearch();
    }

}
