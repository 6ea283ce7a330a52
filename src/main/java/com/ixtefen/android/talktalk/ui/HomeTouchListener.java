/*
 * Passes each touch to onDiscoveryTouch on the generated home activity and returns true, so the
 * view does no further handling.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener
    implements View.OnTouchListener
{

    final HomeActivity_ owner;

    HomeTouchListener(HomeActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.onDiscoveryTouch(view, motionEvent);
        return true;
    }

}
