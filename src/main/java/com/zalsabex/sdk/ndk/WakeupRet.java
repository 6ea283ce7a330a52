/*
 * Holds the fields of a wakeup notification as public values; flag starts at the success code.
 */
package com.zalsabex.sdk.ndk;

import com.ixtefen.pay.android.GGErrorCode;

public class WakeupRet {
    public String fromOpenId;
    public String mediaTag;
    public String gameId;
    public String gameUri;
    public String openId;
    public int platform;
    public int flag = GGErrorCode.SUCCESS.getCode();
}
