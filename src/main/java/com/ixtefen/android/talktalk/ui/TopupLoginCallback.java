/*
 * Opens the topup screen when the live show asks for it, but only when a login session exists.
 */
package com.ixtefen.android.talktalk.ui;

import com.zalsabex.sdk.GGLoginSession;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;
import com.ixtefen.android.talktalk.util.ToastUtil;

class TopupLoginCallback implements LiveShowPagerAdapter.TopupListener {

    final AuthFlowActivity activity;

    TopupLoginCallback(AuthFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopup() {
        // With no current session the user sees the restart message and no screen is launched.
        if (GGLoginSession.getCurrentSession() == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.tt_internal_error_please_restart));
        } else {
            // Request code 1002 is the one AuthFlowActivity's onActivityResult checks before
            // resuming the stream.
            TopupActivity_.builder(activity).startForResult(1002);
        }
    }
}
