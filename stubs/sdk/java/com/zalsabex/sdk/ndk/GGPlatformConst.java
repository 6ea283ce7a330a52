// Stand-in for the ZalsaBex sign-in SDK's GGPlatformConst (com.zalsabex.sdk.ndk).
package com.zalsabex.sdk.ndk;

public class GGPlatformConst {
    public static final int TOKEN_TYPE_AUTH = 1;
}
