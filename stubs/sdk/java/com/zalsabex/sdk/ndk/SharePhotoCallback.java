// Stand-in for the ZalsaBex sign-in SDK's SharePhotoCallback (com.zalsabex.sdk.ndk): reports the outcome of
// an image share to ZalsaBex.
package com.zalsabex.sdk.ndk;

public class SharePhotoCallback extends ShareCallback {
    public SharePhotoCallback() {
        super(2);
    }
}
