/*
 * Runs the sign-in screen, where the user logs in with a username and password, through Facebook,
 * or automatically right after signing up. Each path cancels any queued job tagged "login_job_tag"
 * and then queues a new LoginJob, and the results come back asynchronously. A profile arrives
 * through onAccountLoaded and a token signal arrives as REQUEST_TOKEN_EVENT on the app event bus.
 * Navigation happens only once both a non-guest profile and the token have arrived, in either
 * order, with pendingAccount and tokenReady holding the state in between. Connection failures,
 * login timeouts and account errors re-enable the form, hide the loading bar and show a message.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v7.app.AlertDialog;
import bolts.Continuation;
import bolts.Task;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.path.android.jobqueue.CancelResult;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.TagConstraint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;
import com.ixtefen.android.talktalk.task.LoginJob;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.KeyboardUtil;
import com.ixtefen.android.talktalk.widget.TTButton;
import com.ixtefen.android.talktalk.widget.TTEditText;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Arrays;
import com.logging.core.Logger;

public class LoginActivity extends BaseActivity {
    /**
     * These four fields are filled by LoginActivityMembersInjector and stay null until the
     * component's inject call in onCreate has run.
     */
    ConnectionManager pluginDataManager;
    SessionStore pluginAccountManager;
    VersionChecker appSettings;
    JobManager jobManager;
    TTEditText usernameInput;
    TTEditText passwordInput;
    TTButton loginButton;
    ImageButton facebookButton;
    CoordinatorLayout rootLayout;
    CompatLoadingProgressBar loadingBar;
    protected TTButton actionButton;
    /**
     * Set through the intent when DuplicateUserListener relaunches this screen; if it is true,
     * loginWithFacebook shows the duplicate-user message.
     */
    boolean duplicateUser;
    /**
     * If present, may name a channel that onAccountLoaded opens after login instead of the home
     * screen.
     */
    Bundle intentExtras;
    /**
     * Holds a profile that arrived before the token event, so REQUEST_TOKEN_EVENT can replay it to
     * onAccountLoaded.
     */
    MyProfile pendingAccount = null;
    /**
     * Becomes true on REQUEST_TOKEN_EVENT; each new attempt resets it, so a token from an earlier
     * attempt cannot trigger navigation.
     */
    boolean tokenReady = false;
    /**
     * Created in loginWithFacebook; onActivityResult passes every result to it first.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * Last state seen by onConnectionChanged, null until the first event; it decides whether a
     * failure toast is shown.
     */
    private ConnectionState connectionState;
    /**
     * True only between a successful sign-up result and the first NoSuchUser error, which allows
     * one delayed retry.
     */
    private boolean fromSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventRegistrar = EventBinders.createBinder(this);
        eventRegistrar.bind();
        TalkTalkApplication.getAppComponent().inject(this);
        // The listener for token and account-error events is registered here and removed in
        // onDestroy, so callbacks cannot reach a destroyed activity.
        AppContext.getInstance().getEventBusHelper().registerListener(networkEventListener);
    }

    /**
     * Registers callbacks that receive the result of logInWithPublishPermissions;
     * startFacebookLogin depends on this having run, since its result is delivered to this
     * callback manager.
     */
    public void loginWithFacebook() {
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object loginResult1) {
                final LoginResult loginResult = (LoginResult) loginResult1;
                // Only a result carrying an access token goes on; without one, the failure is just
                // logged.
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    setLoadingVisibility(View.VISIBLE);
                    setFormEnabled(false);
                    // The new job is queued inside the cancel callback, so the cancellation sweep
                    // over the tag cannot catch the job that replaces the old ones.
                    jobManager.cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                        @Override
                        public void onCancelled(CancelResult cancelResult) {
                            if (cancelResult.getCancelledJobs() != null)
                                Logger.info("LOGIN JOB cancelled %d", cancelResult.getCancelledJobs().size());
                            // This LoginJob is built from the Facebook access token string, not
                            // from a username and password.
                            LoginJob loginJob = new LoginJob(loginResult.getAccessToken().getToken());
                            jobManager.addJob(loginJob);
                        }
                    }, TagConstraint.ALL, "login_job_tag");
                } else {
                    Logger.error("login facebook fail , no access token from facebook");
                }
            }

            @Override
            public void onCancel() {
                Logger.error("FACEBOOK login onCancel");
                // The loading bar is shown only in onSuccess, so cancel and error only need to
                // restore the form before showing a message.
                setFormEnabled(true);
                ToastUtil.showMessage(rootLayout, R.string.tt_login_cancelled);
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.error("FACEBOOK login onError");
                Logger.error(exception);
                setFormEnabled(true);
                ToastUtil.showMessage(rootLayout, R.string.tt_login_error);
            }
        });
        // After a relaunch for a duplicate user, the reason is shown at once through the same path
        // as server-reported errors.
        if (duplicateUser) {
            showLoginError(ErrorInfo.ErrorCodeType.DuplicateUser);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Login Activity");
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // A damaged install gets a dialog that cannot be cancelled and offers only the update
        // action.
        if (appSettings.isDamaged()) {
            // When the Play services check returns anything other than SUCCESS, the app's own APK
            // address from appSettings is used; otherwise the store URI for the app is used.
            String updateApkUrl = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) != ConnectionResult.SUCCESS
                    ? appSettings.getLatestApkUrl()
                    : "market://details?id=com.ixtefen.android.talktalk";
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.tt_update_action)
                    .setMessage(R.string.tt_force_update)
                    .setPositiveButton(R.string.tt_update_action, new UpdateClickListener(this, updateApkUrl))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook callback manager returns true when the result was its own, and then nothing
        // else here handles it.
        if (facebookCallbackManager.onActivityResult(requestCode, resultCode, data))
            return;
        // 1001 is the request code used by openSignUp; a successful sign-up fills in the new
        // credentials, allows one retry, and logs in at once.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String newEmail = data.getStringExtra("new_username");
            usernameInput.setText(newEmail);
            String newPass = data.getStringExtra("new_pass");
            passwordInput.setText(newPass);
            fromSignUp = true;
            attemptLogin();
        }
    }

    void updateLoginButton() {
        // Enabled only when both fields hold text; for example, a username with an empty password
        // keeps the button disabled.
        loginButton.setEnabled(!TextUtils.isEmpty(usernameInput.getText()) && !TextUtils.isEmpty(passwordInput.getText()));
    }

    /**
     * Validates both fields, locks the form, clears the pending profile and token state, then
     * replaces any queued login job with one built from the username and a hash of the password.
     */
    void attemptLogin() {
        KeyboardUtil.hideKeyboard(this);
        // Validate
        if (!TextUtils.isEmpty(usernameInput.getText().toString()) && !TextUtils.isEmpty(passwordInput.getText().toString())) {
            setFormEnabled(false);
            setLoadingVisibility(View.VISIBLE);
            // Clearing these means a profile or token left over from an earlier attempt cannot
            // complete this one.
            pendingAccount = null;
            tokenReady = false;
            jobManager.cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                @Override
                public void onCancelled(CancelResult cancelResult) {
                    if (cancelResult.getCancelledJobs() != null)
                        Logger.info("LOGIN JOB cancelled %d", cancelResult.getCancelledJobs().size());
                    Logger.info("LOGIN cancellation done");
                    // The fields are read when the callback runs, but the form is already
                    // disabled, so they cannot change in between; the password is sent as its MD5
                    // hex digest, a 32-character string, not as plain text.
                    LoginJob loginJob = new LoginJob(usernameInput.getText().toString(), HashUtils.md5Hex(passwordInput.getText().toString()));
                    jobManager.addJob(loginJob);
                }
            }, TagConstraint.ALL, "login_job_tag");
        } else {
            ToastUtil.showMessage(rootLayout, R.string.tt_empty_login_message);
        }
    }

    /**
     * Locks the form and resets the pending state, then asks the Facebook LoginManager for publish
     * permission; the outcome returns through onActivityResult to the callbacks set up in
     * loginWithFacebook.
     */
    void startFacebookLogin() {
        setFormEnabled(false);
        pendingAccount = null;
        tokenReady = false;
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    void openSignUp() {
        // The request code must match the 1001 check in onActivityResult, or the sign-up result is
        // dropped.
        SignUpActivity_.intent(this).startForResult(1001);
    }

    void openRecovery() {
        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/recovery#/")));
    }

    protected void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, back goes to the splash screen instead of
        // leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(LoginActivity.this, SplashActivity_.class));
            finish();
        } else
            super.onBackPressed();
    }

    private void setFormEnabled(boolean enabled) {
        usernameInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        loginButton.setEnabled(enabled);
        facebookButton.setEnabled(enabled);
    }

    private void setLoadingVisibility(int status) {
        loadingBar.setVisibility(status);
    }

    /**
     * Ignores guest profiles. A profile that comes before the token is held, and one that comes
     * after it hides the loading bar, finishes this screen and routes onward. With extras that
     * have a channel_id other than -1 and an icon, it opens a live show: the Tencent one if
     * host_identifier and room_id are also present, otherwise the PC show. In every other case it
     * opens the home screen.
     */
    public void onAccountLoaded(MyProfile myProfile) {
        if (!myProfile.isGuest()) {
            if (!tokenReady) {
                pendingAccount = myProfile;
            } else {
                setLoadingVisibility(View.INVISIBLE);
                // finish runs before the next activity starts; the start calls below still use
                // this activity as their context.
                finish();
                if (intentExtras != null) {
                    int channelId = intentExtras.getInt("channel_id", -1);
                    int subChannelId = intentExtras.getInt("sub_channel_id", -1);
                    // For example, extras with channel_id 12, an icon and a room_id but no
                    // host_identifier skip the Tencent branch and open the PC show.
                    if ((channelId != -1) && intentExtras.containsKey("icon")) {
                        if (intentExtras.containsKey("host_identifier") && intentExtras.containsKey("room_id")) {
                            TencentLiveShowActivity_.intentBuilder(this)
                                    .groupId(intentExtras.getString("host_identifier"))
                                    .roomId(intentExtras.getString("room_id"))
                                    .channelId(channelId)
                                    .coverUrl(intentExtras.getString("icon"))
                                    .host(intentExtras.getString("end_point_ip"))
                                    .port(intentExtras.getInt("end_point_port", -1))
                                    .singerName(intentExtras.getString("singer_name"))
                                    .start();
                            return;
                        }
                        // A missing end_point_port or singer_id reads as 0 here, because
                        // Bundle.getInt defaults to 0, unlike the -1 default used in the branch
                        // above.
                        PcShowActivity_.intentBuilder(this)
                                .channelId(channelId)
                                .subChannelId(subChannelId)
                                .host(intentExtras.getString("end_point_ip"))
                                .port(intentExtras.getInt("end_point_port"))
                                .coverUrl(intentExtras.getString("icon"))
                                .title(intentExtras.getString("channel_name"))
                                .singerId(intentExtras.getInt("singer_id"))
                                .start();
                        return;
                    }
                }
                // isGuest() was false at the check above, so the home screen always receives guest
                // as false from this path.
                HomeActivity_.intent(this)
                        .guest(myProfile.isGuest())
                        .avatarUrl(myProfile.getAvatarUrl())
                        .uid(myProfile.getUid())
                        .start();
            }
        }
    }

    public void onConnectionChanged(ConnectionState e) {
        // Both failure states unlock the form and hide the loading bar. The toast appears only on
        // a change from connected or unknown, so CONNECTED then DISCONNECTED shows it, but a
        // following CONNECTION_FAIL does not.
        if (e == ConnectionState.CONNECTION_FAIL || e == ConnectionState.DISCONNECTED) {
            if (connectionState == null || connectionState == ConnectionState.CONNECTED) {
                ToastUtil.showMessage(rootLayout, R.string.tt_network_error_message);
            }
            setFormEnabled(true);
            setLoadingVisibility(View.INVISIBLE);
        }
        // The state is stored after the comparison, so the next event is checked against this one.
        connectionState = e;
    }

    public void onNetworkTimeout(String owner) {
        // Timeouts from other owners are ignored, so only the login request's timeout resets the
        // screen.
        if ("LoginProcessor".equals(owner)) {
            setFormEnabled(true);
            setLoadingVisibility(View.INVISIBLE);
            ToastUtil.showMessage(rootLayout, R.string.tt_login_timeout_message);
        }
    }

    private EventHandler networkEventListener = new EventHandler() {
        @Override
        protected EventFilter createFilter() {
            // Only these two action names reach onEvent.
            EventFilter f = new EventFilter();
            f.addAction("REQUEST_TOKEN_EVENT");
            f.addAction("AccountErrorInfoEvent");
            return f;
        }

        @Override
        protected void onEvent(Context context, Event e) {
            switch (e.getName()) {
                case "REQUEST_TOKEN_EVENT":
                    tokenReady = true;
                    // If the profile came first, it is replayed now that the token is ready.
                    if (pendingAccount != null)
                        onAccountLoaded(pendingAccount);
                    break;
                case "AccountErrorInfoEvent":
                    // The event's "data" entry must hold an ErrorInfo; its Type decides the
                    // message.
                    ErrorInfo errorInfo = (ErrorInfo) e.get("data");
                    showLoginError(errorInfo.Type);
                    break;
            }
        }
    };

    /**
     * Maps an error code to a message, with the unknown-error text as the default, then unlocks
     * the form and hides the loading bar. The one exception is the first NoSuchUser after sign-up,
     * which schedules a retry instead.
     */
    private void showLoginError(ErrorInfo.ErrorCodeType errorCodeType) {
        int errorMessage = R.string.tt_unknown_error;
        switch (errorCodeType) {
            case ClientVersionError:
                errorMessage = R.string.tt_app_outdated;
                break;
            case ServerError:
                errorMessage = R.string.tt_server_busy;
                break;
            case IDBan:
                errorMessage = R.string.tt_account_banned;
                break;
            case GPlusIDBan:
                errorMessage = R.string.tt_ban_by_admin;
                break;
            case IPBan:
                errorMessage = R.string.tt_ip_banned;
                break;
            case DuplicateUser:
                errorMessage = R.string.tt_login_another_location;
                break;
            case PasswordNotMatch:
                errorMessage = R.string.tt_password_mismatch;
                break;
            case NoSuchUser:
                if (fromSignUp) {
                    // The flag is cleared before the retry is scheduled, so a second NoSuchUser
                    // falls through to the normal no-such-user message.
                    fromSignUp = false;
                    // A freshly signed-up account may not be known yet; retry once after a short delay
                    Task.delay(500L).continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) {
                            Logger.info("attempt 2nd auto login");
                            // The continuation runs on the UI thread executor because attemptLogin
                            // reads and changes views.
                            attemptLogin();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                    // Returning here skips the reset below, so the form stays locked and the
                    // loading bar stays visible during the retry.
                    return;
                }
                errorMessage = R.string.tt_no_such_user;
                break;
        }
        setFormEnabled(true);
        setLoadingVisibility(View.INVISIBLE);
        ToastUtil.showShortMessage(rootLayout, errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        AppContext.getInstance().getEventBusHelper().unregisterListener(networkEventListener);
    }
}
