/*
 * Settings screen that binds its event listeners on creation and offers setting the title,
 * closing, opening notifications, showing the version and logging out. Logout asks for
 * confirmation in a dialog that is built once and reused. The logout method itself starts the
 * splash screen and finishes this screen.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.events.bus.EventBinders;
import com.logging.core.Logger;

public class SettingsActivity extends BaseActivity {
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventRegistrar = EventBinders.createBinder(this);
        eventRegistrar.bind();
    }

    protected void setupTitle() {
        titleView.setText(R.string.tt_action_settings);
    }

    protected void exitScreen() {
        finish();
    }

    void openNotifications() {
        NotificationActivity_.intentBuilder(this).start();
    }

    void showVersion() {
        // The version text is a fixed string in the code, not read from the package.
        ToastUtil.showMessageText(titleView, "3.1.7(130)");
    }


    private AlertDialog logoutDialog;

    void showLogoutDialog() {
        // Built on first use and kept, so later calls show the same dialog with its listeners
        // already attached.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tt_logout)
                    .setMessage(R.string.tt_log_out_now)
                    .setPositiveButton(R.string.tt_ok, new ConfirmDialogListener(this))
                    .setNegativeButton(R.string.tt_cancel, new CancelDialogListener(this))
                    .create();
        }
        logoutDialog.show();
    }

    public void logout() {
        Logger.debug("logout finish Setting Activity");
        // Starts the splash screen with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, then finishes this screen.
        SplashActivity_.builder(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        finish();
    }

}
