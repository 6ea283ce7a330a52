/*
 * Receives the result of the automatic Facebook share started by PermissionResponseHandler and
 * records a successful share on the streaming service.
 */
package com.ixtefen.android.talktalk.service;

import com.logging.core.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookShareCallback implements FacebookCallback {

    final PermissionResponseHandler permissionHandler;

    FacebookShareCallback(PermissionResponseHandler permissionHandler) {
        this.permissionHandler = permissionHandler;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Sharer.Result because FacebookCallback is used as a raw type here.
        onShareSuccess((Sharer.Result) result);
    }

    public void onShareSuccess(Sharer.Result result) {
        Logger.debug("streaming-service broadcast share done " + result.getPostId());

        permissionHandler.service.hasShared = true;
        // The new timestamp makes PermissionResponseHandler treat the next ten minutes as the same
        // session and skip the automatic share.
        permissionHandler.service.facebookShareInfo.timestamp = System.currentTimeMillis();

        permissionHandler.service.streamStore.saveFacebookShare(permissionHandler.service.userProfile.getUid(), permissionHandler.service.facebookShareInfo);
    }

    /**
     * A cancelled share records nothing, so hasShared stays false and a later approval may share
     * again.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        Logger.error("streaming-service broadcast share fail!");
        Logger.error(error);
    }
}
