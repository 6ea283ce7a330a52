/*
 * Receives instance ID token refresh callbacks from Google Play services and takes no action on
 * them.
 */
package com.ixtefen.android.talktalk.push;

import com.google.android.gms.iid.InstanceIDListenerService;

public class InstanceIdListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // token refresh is not handled
    }
}
