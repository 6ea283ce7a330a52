/*
 * Click handler that calls startPayment() again on the held TopupActivity after loading the
 * payment options failed.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class RetryPaymentListener implements View.OnClickListener {
    final TopupActivity activity;

    RetryPaymentListener(TopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPayment();
    }
}
