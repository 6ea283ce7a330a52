// Stand-in for Fabric (io.fabric.sdk.android.Fabric): the kits are started with nothing to report
// to.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
