// Stand-in for the ZalsaBex sign-in SDK's AuthClient (com.zalsabex.sdk.AuthClient): runs one
// sign-in request through its handlers and tells the listener the outcome.
package com.zalsabex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class AuthClient {
    private final ActivityLauncher activityLauncher;
    private final Listener listener;

    public interface Listener {
        void onAuthResult(Result result);
    }

    /** Starts the sign-in screens for a result, from the activity that asked for the sign-in. */
    public static class ActivityLauncher {
        private final Activity activity;

        public ActivityLauncher(Activity activity) {
            this.activity = activity;
        }

        public Context getContext() {
            return activity;
        }

        public void startActivityForResult(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static class AuthClientRequest implements Serializable {
        private final int requestCode;

        public AuthClientRequest(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public static class Result implements Serializable {
        private final int errorCode;
        private final String errorMessage;

        Result(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public static Result createCancelResult(AuthClientRequest request, String message) {
            return new Result(Activity.RESULT_CANCELED, message);
        }

        public static Result createErrorResult(AuthClientRequest request, int errorCode) {
            return new Result(errorCode, "error " + errorCode);
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public AuthClient(ActivityLauncher activityLauncher, Listener listener) {
        this.activityLauncher = activityLauncher;
        this.listener = listener;
    }

    public ActivityLauncher getActivityLauncher() {
        return activityLauncher;
    }

    public void notifyListener(Result result) {
        listener.onAuthResult(result);
    }

    /** No other sign-in handler is available offline: the request ends as an error. */
    public void tryHandlers() {
        notifyListener(Result.createErrorResult(null, Activity.RESULT_FIRST_USER));
    }
}
