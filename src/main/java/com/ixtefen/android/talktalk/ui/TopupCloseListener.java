/*
 * Click handler that calls close() on the held TopupActivity_, which is fixed at construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class TopupCloseListener implements View.OnClickListener {
    final TopupActivity_ activity;

    TopupCloseListener(TopupActivity_ topupActivity_) {
        this.activity = topupActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }

}
