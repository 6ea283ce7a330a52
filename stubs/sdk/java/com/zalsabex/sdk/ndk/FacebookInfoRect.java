// Stand-in for the ZalsaBex sign-in SDK's FacebookInfoRect (com.zalsabex.sdk.ndk): the Facebook
// profile of the signed-in user.
package com.zalsabex.sdk.ndk;

public class FacebookInfoRect {
    public int flag;
    public String userId;
    public String userName;
    public String name;
}
