// Stand-in for the Tencent AV SDK's AVView (com.tencent.av.sdk.AVView): which stream of a member
// to receive.
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
    public int viewSizeType;
}
