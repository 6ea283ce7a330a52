/*
 * Launches GarenaAuthActivity for an auth request and turns that activity's reply into an
 * AuthClient.Result for the client's listener. startAuth passes the request under
 * "garena_request_info" and uses its request code, which onActivityResult later matches against
 * the same request.
 */
package com.zalsabex.sdk;

import android.app.Activity;
import android.content.Intent;

public class GarenaAuthRequestHandler extends AuthRequestHandler {

    protected GarenaAuthRequestHandler(AuthClient client) {
        super(client);
    }

    @Override
    boolean startAuth(AuthClient.AuthClientRequest request) {
        boolean started = false;
        if (request == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(client.getActivityLauncher().getContext(), GarenaAuthActivity.class);
        intent.putExtra("garena_request_info", request);
        // The request code set here is what onActivityResult compares to recognise this handler's
        // reply.
        client.getActivityLauncher().startActivityForResult(intent, request.getRequestCode());
        started = true;
        return started;
    }

    @Override
    boolean onActivityResult(int requestCode, int resultCode, Intent data, AuthClient.AuthClientRequest request){
        boolean resultIsFinal = false;
        // Replies with any other request code are left alone and reported as not final.
        if (requestCode == request.getRequestCode()) {
            AuthClient.Result result = null;
            if (resultCode == Activity.RESULT_CANCELED) {
                result = AuthClient.Result.createCancelResult(request, "user cancel the event");
            } else if (resultCode == Activity.RESULT_OK) {
                // A missing "garena_auth_result" extra yields null here, which leads to the
                // fallback below.
                result = (AuthClient.Result)data.getSerializableExtra("garena_auth_result");
            } else {
                result = AuthClient.Result.createErrorResult(request, resultCode);
            }
            if (result != null) {
                client.notifyListener(result);
            } else {
                // With no result, the client is asked to try its handlers instead of notifying the
                // listener.
                client.tryHandlers();
            }
            // A matching request code counts as final even when the fallback ran.
            resultIsFinal = true;
        }
        return resultIsFinal;
    }
}
