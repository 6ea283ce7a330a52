// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener (com.appsflyer): the listener type
// init takes (the project passes null).
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
