/*
 * Passes each touch and its view to onHotTouch on the generated home activity. It always returns
 * true, so the touch counts as consumed.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.MotionEvent;
import android.view.View;

class HomeSecondTouchListener
    implements View.OnTouchListener
{

    final HomeActivity_ owner;

    HomeSecondTouchListener(HomeActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(
        View view,
        MotionEvent motionEvent) {
        this.owner.onHotTouch(view, motionEvent);
        return true;
    }

}
