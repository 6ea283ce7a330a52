// Stand-in for the ZalsaBex sign-in SDK's AuthMode (com.zalsabex.sdk.AuthMode).
package com.zalsabex.sdk;

public enum AuthMode {
    LEGACY_ENABLED
}
