/*
 * Sends every tap on its view to openLoginOrProfile on the generated home activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class HomeNavClickListener
    implements View.OnClickListener
{

    final HomeActivity_ owner;

    HomeNavClickListener(HomeActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openLoginOrProfile();
    }

}
