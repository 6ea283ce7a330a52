// Stand-in for the Tencent AV SDK's OpenGL Utils (com.tencent.av.opengl.utils.Utils): reports
// OpenGL ES 2, the version the SDK renders with.
package com.tencent.av.opengl.utils;

import android.content.Context;

public class Utils {
    public static int getGLVersion(Context context) {
        return 2;
    }
}
