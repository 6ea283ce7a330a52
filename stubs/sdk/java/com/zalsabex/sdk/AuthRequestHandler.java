// Stand-in for the ZalsaBex sign-in SDK's AuthRequestHandler (com.zalsabex.sdk): one way of
// running a sign-in request for an AuthClient.
package com.zalsabex.sdk;

import android.content.Intent;

abstract class AuthRequestHandler {
    protected final AuthClient client;

    AuthRequestHandler(AuthClient client) {
        this.client = client;
    }

    abstract boolean startAuth(AuthClient.AuthClientRequest request);

    abstract boolean onActivityResult(int requestCode, int resultCode, Intent data, AuthClient.AuthClientRequest request);
}
