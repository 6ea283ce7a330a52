// Stand-in for the ZalsaBex sign-in SDK's StringUtils (com.zalsabex.sdk.helper).
package com.zalsabex.sdk.helper;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {
    public static String join(List<String> parts, String separator) {
        return TextUtils.join(separator, parts);
    }
}
