// Stand-in for the Tencent AV SDK's AVCallback (com.tencent.av.sdk.AVCallback).
package com.tencent.av.sdk;

public interface AVCallback {
    void onComplete(int result, String info);
}
