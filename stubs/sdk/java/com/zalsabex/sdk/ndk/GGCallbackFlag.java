// Stand-in for the ZalsaBex sign-in SDK's GGCallbackFlag (com.zalsabex.sdk.ndk): an outcome code
// with its text.
package com.zalsabex.sdk.ndk;

public class GGCallbackFlag {
    public int flag;
    public String desc;
}
