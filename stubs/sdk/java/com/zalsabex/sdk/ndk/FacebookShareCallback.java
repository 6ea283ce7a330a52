// Stand-in for the ZalsaBex sign-in SDK's FacebookShareCallback (com.zalsabex.sdk.ndk): reports the outcome of
// a Facebook share.
package com.zalsabex.sdk.ndk;

public class FacebookShareCallback extends ShareCallback {
    public FacebookShareCallback() {
        super(3);
    }
}
