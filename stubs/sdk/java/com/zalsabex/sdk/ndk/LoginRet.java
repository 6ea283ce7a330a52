// Stand-in for the ZalsaBex sign-in SDK's LoginRet (com.zalsabex.sdk.ndk): a login outcome.
package com.zalsabex.sdk.ndk;

import java.util.ArrayList;
import java.util.List;

public class LoginRet {
    public int flag;
    public int platform;
    public String openId;
    public List<TokenRet> tokens = new ArrayList<>();
}
