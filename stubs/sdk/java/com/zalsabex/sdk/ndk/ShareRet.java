// Stand-in for the ZalsaBex sign-in SDK's ShareRet (com.zalsabex.sdk.ndk): a share outcome.
package com.zalsabex.sdk.ndk;

public class ShareRet {
    public int flag;
    public int platform;
    public String desc;
}
