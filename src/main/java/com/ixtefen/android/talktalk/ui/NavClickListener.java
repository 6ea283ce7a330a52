/*
 * Each tap calls openLoginOrProfile on the plain HomeActivity host, not on the generated one.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class NavClickListener
    implements View.OnClickListener
{

    final HomeActivity host;

    NavClickListener(HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.openLoginOrProfile();
    }

}
