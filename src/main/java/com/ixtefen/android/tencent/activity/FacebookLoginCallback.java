package com.ixtefen.android.tencent.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final BroadcastActivity activity;

    FacebookLoginCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        // Login alone is not enough: only a recently granted set containing publish_actions counts as granted.
        // Cancel and error are denials too.
        if (!loginResult.getRecentlyGrantedPermissions().contains("publish_actions")) {
            activity.onPublishPermissionDenied();
        } else {
            activity.enableFacebookShare();
        }
    }

    @Override
    public void onCancel() {
        activity.onPublishPermissionDenied();
    }

    @Override
    public void onError(FacebookException error) {
        activity.onPublishPermissionDenied();
    }

}
