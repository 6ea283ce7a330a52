/*
 * Watches bus events carrying an error code and, only for the duplicate-user code, relaunches the
 * login screen with the duplicate-user flag and closes the current activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Intent;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;

class DuplicateUserListener extends EventListener {
    final BaseActivity activity;

    DuplicateUserListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BusEvent event) {
        // event.data is cast to an ErrorCodeType, so this listener must only receive events whose
        // payload is that enum; all other codes are ignored.
        if ((ErrorInfo.ErrorCodeType) event.data == ErrorInfo.ErrorCodeType.DuplicateUser) {
            // NEW_TASK with CLEAR_TOP brings an existing login screen to the front, clearing what
            // sits above it, rather than stacking another one.
            LoginActivity_.intent(activity)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .duplicateUser(true)
                    .start();
            activity.finish();
        }
    }
}
