// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a Fabric kit: crash reports have
// no service to go to here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
