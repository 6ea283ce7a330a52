// Stand-in for the ZalsaBex sign-in SDK's TokenRet (com.zalsabex.sdk.ndk): one token of a login.
package com.zalsabex.sdk.ndk;

public class TokenRet {
    public int type;
    public String value;
    public long expiration;

    public TokenRet(int type, String value, long expiration) {
        this.type = type;
        this.value = value;
        this.expiration = expiration;
    }
}
