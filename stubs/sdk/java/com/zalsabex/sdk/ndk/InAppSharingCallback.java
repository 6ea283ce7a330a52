// Stand-in for the ZalsaBex sign-in SDK's InAppSharingCallback (com.zalsabex.sdk.ndk): reports the outcome of
// a share to game friends.
package com.zalsabex.sdk.ndk;

public class InAppSharingCallback extends ShareCallback {
    public InAppSharingCallback() {
        super(2);
    }
}
