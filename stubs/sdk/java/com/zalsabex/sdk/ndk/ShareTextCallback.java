// Stand-in for the ZalsaBex sign-in SDK's ShareTextCallback (com.zalsabex.sdk.ndk): reports the outcome of
// a text share to ZalsaBex.
package com.zalsabex.sdk.ndk;

public class ShareTextCallback extends ShareCallback {
    public ShareTextCallback() {
        super(2);
    }
}
