/*
 * When the stream reports a guest permission change, shows a snackbar with the supplied message
 * and a login action handled by LoginPromptClickListener.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;

class LoginPromptCallback implements LiveShowPagerAdapter.GuestPermissionListener {
    final AuthFlowActivity activity;
    LoginPromptCallback(AuthFlowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPermissionChanged(int stringId) {
        // stringId is the message resource given by the pager, while the action label is always
        // tt_login.
        UiUtil.showSnackbarAction(activity.getWindow().getDecorView(), stringId,
                R.string.tt_login, new LoginPromptClickListener(this));
    }
}
