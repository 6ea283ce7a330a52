/*
 * Hooks topup, guest-permission and share callbacks onto the inherited presenter, and resumes the
 * stream when the topup screen returns.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.content.ServiceConnection;

import com.ixtefen.android.talktalk.plugin.WatchStreamingActivity;

public class AuthFlowActivity extends WatchStreamingActivity implements ServiceConnection {

    // event and lifecycle

    public void exitIfRoot() {
        presenter.setTopupListener(new TopupLoginCallback(this));
        presenter.addGiftListener(new LoginPromptCallback(this));
        presenter.setShareFacebookListener(new ShareCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returned from the topup activity
        if (requestCode == 1002) {
            // Request code 1002 is the one TopupLoginCallback passes to startForResult, so the
            // stream resumes after that screen closes whatever its result code.
            presenter.resumeStream();
        }
    }
}
