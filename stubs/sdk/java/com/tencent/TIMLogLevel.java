// Stand-in for the Tencent IM SDK's TIMLogLevel (com.tencent.TIMLogLevel).
package com.tencent;

public enum TIMLogLevel {
    OFF
}
