/*
 * Registration screen. Three input rows are validated locally, and when they pass and a network is
 * up, a SignUpJob carrying the username, the RSA-encrypted password and an optional captcha is
 * queued while the submit button is disabled. Results come back through onPrecheckResult and
 * onRegisterResult, which re-enable the button, show field warnings or toasts, or open a captcha
 * dialog whose entry resubmits. On success they return the typed credentials to the caller and
 * finish. Event binding lasts from onResume to onPause.
 */
package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.task.SignUpJob;
import com.ixtefen.android.talktalk.ui.widget.CaptchaView;
import com.ixtefen.android.talktalk.ui.widget.InflatedCaptchaView;
import com.ixtefen.android.talktalk.ui.widget.InputView;
import com.ixtefen.android.talktalk.ui.widget.PasswordInputView;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.android.talktalk.util.LinkTextBuilder;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.events.bus.EventBinders;
import com.logging.core.Logger;

public class SignUpActivity extends BaseActivity {
    TextView termsText;
    Button submitButton;
    protected LinearLayout inputContainer;
    InputView usernameInput, passwordInput, repeatPasswordInput;
    /**
     * The captcha dialog most recently shown. CaptchaResultListener dismisses it before
     * resubmitting.
     */
    AlertDialog alertDialog;
    /**
     * Filled by SignUpActivityInjector; submitRegistration queues SignUpJob here.
     */
    JobManager eventBus;
    /**
     * A new binder is created on every onResume, so each onPause unbinds the one from the matching
     * resume.
     */
    private EventBinder lifecycleRegistrar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before eventBus is used; it builds an activity component on top of the app
        // component.
        DaggerActivityComponent.builder().appComponent(TalkTalkApplication.getAppComponent())
            .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Sign-up Activity");
        // Sends a screen-view hit each time the screen resumes, not only on first creation.
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        lifecycleRegistrar = EventBinders.createBinder(this);
        lifecycleRegistrar.bind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleRegistrar.unbind();
    }

    /**
     * Uses termsText and inputContainer, so those views must already be bound. Calling it twice
     * would add a second set of rows.
     */
    public void setupViews() {
        // The agreement text holds placeholders that LinkTextBuilder swaps for the styled,
        // clickable spans built below.
        String terms_service_str = getString(R.string.tt_term_of_service_agreement);

        SpannableString term_of_service_span = new SpannableString(getString(R.string.tt_term_of_service));
        // Bold and opaque white (0xFFFFFFFF) over the whole phrase. INCLUSIVE_EXCLUSIVE means text
        // inserted at the start would take on the style.
        term_of_service_span.setSpan(new StyleSpan(Typeface.BOLD), 0, term_of_service_span.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        term_of_service_span.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, term_of_service_span.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TermsClickListener term_of_service_listener = new TermsClickListener(this);

        SpannableString priviliege_policy_span = new SpannableString(getString(R.string.tt_privacy_policy));
        priviliege_policy_span.setSpan(new StyleSpan(Typeface.BOLD), 0, priviliege_policy_span.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priviliege_policy_span.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, priviliege_policy_span.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        PrivacyClickListener priviliege_policy_listener = new PrivacyClickListener(this);

        CharSequence textWithHyperlinks = new LinkTextBuilder(terms_service_str)
            .addReplacement("$1[{term_of_service}]", term_of_service_span, term_of_service_listener)
            .addReplacement("$2[{privacy_policy}]", priviliege_policy_span, priviliege_policy_listener).build();
        InputView.InputCallback inputCallback = new SignUpInputWatcher(this);

        termsText.setText(textWithHyperlinks);
        // Without LinkMovementMethod, the click spans would not receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // One dp converted to pixels, used as the gap above each row.
        int inputViewIntervalMargin = ScreenUtil.dpToPx(1);

        // All three rows are PasswordInputView. The username row passes false with plain text
        // input; the other two pass true with the password variation.
        usernameInput = PasswordInputView.create(this);
        usernameInput
            .setup(R.string.tt_username, R.drawable.login_input_bg_top, false, InputType.TYPE_CLASS_TEXT, inputCallback);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.login_text_height));
        inputParams.topMargin = inputViewIntervalMargin;
        // Indexes 0, 1 and 2 put the rows in order at the top of the container, ahead of any
        // children already there.
        inputContainer.addView(usernameInput, 0, inputParams);

        passwordInput = PasswordInputView.create(this);
        passwordInput.setup(R.string.tt_password, R.drawable.login_input_bg_mid, true,
            InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, inputCallback);
        inputParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.login_text_height));
        inputParams.topMargin = inputViewIntervalMargin;
        inputContainer.addView(passwordInput, 1, inputParams);

        repeatPasswordInput = PasswordInputView.create(this);
        repeatPasswordInput.setup(R.string.tt_re_enter_password, R.drawable.login_input_bg_buttom, true,
            InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, inputCallback);
        inputParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.login_text_height));
        inputParams.topMargin = inputViewIntervalMargin;
        inputContainer.addView(repeatPasswordInput, 2, inputParams);
    }

    void goBack() {
        onBackPressed();
    }

    void submit() {
        submitRegistration(null);
    }

    /**
     * Checks all fields and shows every failing warning at once rather than stopping at the first,
     * then checks connectivity. The job is queued only when both pass. captcha is null on the
     * first attempt and holds the entered pair on a retry.
     */
    void submitRegistration(Pair<String, String> captcha) {
        boolean allInputValid = true;
        String username = usernameInput.getInput();
        if (!isValidUsername(username)) {
            usernameInput.showWarning(R.string.tt_invalid_username);
            allInputValid = false;
        }

        boolean isPasswordValid = true;
        String password = passwordInput.getInput();
        if (!isValidPassword(password)) {
            passwordInput.showWarning(R.string.tt_invalid_password);
            isPasswordValid = false;
            allInputValid = false;
        }
        // Runs only if the password is otherwise valid, so at most one password warning is shown.
        // Example: user_01ab as both username and password gets the different-username warning.
        if (isPasswordValid && !TextUtils.isEmpty(username) && password.equals(username)) {
            passwordInput.showWarning(R.string.tt_password_different_username);
            allInputValid = false;
        }

        String reinput = repeatPasswordInput.getInput();
        // An empty repeat gets the no-match warning. A mismatch is checked only when both entries
        // are non-empty, so an empty password with a filled repeat is flagged only by the password
        // check.
        if (TextUtils.isEmpty(reinput)) {
            repeatPasswordInput.showWarning(R.string.tt_no_match_password);
            allInputValid = false;
        }
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(reinput) && !password.equals(reinput)) {
            repeatPasswordInput.showWarning(R.string.tt_no_match_password);
            allInputValid = false;
        }
        boolean hasNetwork = true;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (cm != null) {
            Logger.error("ConnectivityManager is not null.");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A network that is still connecting counts as present. No active network, or a
            // missing service, counts as none.
            hasNetwork = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } else {
            hasNetwork = false;
        }


        if (!hasNetwork) {
            // This toast appears even when the fields are invalid, alongside their warnings.
            ToastUtil.showMessage(submitButton, R.string.tt_network_error_message);
        }

        if (allInputValid && hasNetwork) {
            SignUpJob task = new SignUpJob();
            // Only the encrypted password goes on the job; the plain text stays in passwordInput.
            task.setUsername(username).setPassword(HashUtils.rsaEncrypt(password)).setCaptcha(captcha);
            eventBus.addJobInBackground(task);
            // The button stays disabled until a result handler, a cancelled captcha dialog or
            // SignUpInputWatcher enables it again.
            submitButton.setEnabled(false);
        }
    }

    /**
     * Requires 6 to 15 characters, each an ASCII letter, digit, dot, underscore or hyphen. user_01
     * passes, user 01 fails on the space, and abc fails on length.
     */
    private boolean isValidUsername(String username) {
        boolean valid = false;
        if (!TextUtils.isEmpty(username) && username.length() >= 6 && username.length() <= 15) {
            for (int i = 0; i < username.length(); ++i) {
                char c = username.charAt(i);
                if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '.' && c != '_' &&
                    c != '-') {
                    return false;
                }
            }
            valid = true;
        }
        return valid;
    }

    /**
     * Requires 8 to 16 characters in the range '!' to '~', including at least one letter and one
     * digit, which the LETTER and NUMBER bits record. pass1234 sets 0x03 and passes; password sets
     * only 0x01 and fails.
     */
    private boolean isValidPassword(String password) {
        boolean valid = false;

        if (!TextUtils.isEmpty(password) && password.length() >= 8 && password.length() <= 16) {
            int type = 0;
            final int LETTER = 0x01;
            final int NUMBER = 0x02;
            boolean containsOnlyValidChars = true;
            for (int i = 0; i < password.length(); ++i) {
                char c = password.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    type |= LETTER;
                } else if (c >= '0' && c <= '9') {
                    type |= NUMBER;
                } else if (c > '~' || c < '!') {
                    // other printable ASCII symbols are allowed but not required
                    containsOnlyValidChars = false;
                    // The scan stops at the first character outside the range, such as a space,
                    // which makes the password invalid.
                    break;
                }
            }
            if (containsOnlyValidChars && type == (LETTER | NUMBER)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Touching outside does not close the dialog, but cancelling it re-enables submit through
     * SignUpCancelListener. A typed captcha goes to CaptchaResultListener, which dismisses the
     * dialog and resubmits.
     */
    private void showCaptchaDialog() {
        CaptchaResultListener captchaListener = new CaptchaResultListener(this);
        CaptchaView captchaView = InflatedCaptchaView.create(this, captchaListener);
        alertDialog = new AlertDialog.Builder(this)
            .setView(captchaView).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new SignUpCancelListener(this));
        alertDialog.show();
    }

    /**
     * An unknown category gets only a generic toast; otherwise the code selects a username
     * warning. error_email_existed and any unlisted code show nothing. Because fromErrorCode gives
     * error_params the category unknown, that case is reached only from results built with another
     * category.
     */
    private void showPrecheckError(String category, String errorCode) {
        if (category.equals("unknown")) {
            ToastUtil.showMessage(submitButton, R.string.tt_unknown_error);
        } else {
            switch (errorCode) {
                case "error_params":
                    usernameInput.showWarning(R.string.tt_invalid_username);
                    break;
                case "error_username_existed":
                    usernameInput.showWarning(R.string.tt_used_username);
                    break;
                case "error_username_invalid":
                    usernameInput.showWarning(R.string.tt_username_not_allowed);
                    break;
                case "error_email_existed":
                    break;
            }
        }
    }

    /**
     * Re-enables submit for every precheck result and shows an error only when the code is not ok.
     * The code must be non-null, since equals is called on it.
     */
    public void onPrecheckResult(SignUpResult result) {
        String category = result.getCategory();
        String errorCode = result.getCode();
        submitButton.setEnabled(true);
        if (!errorCode.equals("ok")) {
            showPrecheckError(category, errorCode);
        }
    }

    /**
     * ok in the code wins whatever the category. On success, the username and password text typed
     * into the inputs go back to the caller as the new_username and new_pass extras before
     * finishing.
     */
    public void onRegisterResult(SignUpResult result) {
        String category = result.getCategory();
        String errorCode = result.getCode();
        if ("ok".equals(errorCode)) {
            appState.trackEvent(getApplicationContext(), "register", new RegisterParamsMap(this));
            Intent intent = new Intent();
            intent.putExtra("new_username", usernameInput.getInput());
            intent.putExtra("new_pass", passwordInput.getInput());
            setResult(RESULT_OK, intent);
            finish();
        } else if ("captcha".equals(category)) {
            if (errorCode.equals("error_captcha")) {
                ToastUtil.showMessage(submitButton, R.string.tt_wrong_captcha);
            }
            showCaptchaDialog();
        } else if ("error_network".equals(category)) {
            ToastUtil.showMessage(submitButton, R.string.tt_network_error_message);
            submitButton.setEnabled(true);
        } else {
            showPrecheckError(category, errorCode);
            submitButton.setEnabled(true);
        }
    }

    /**
     * Category and code pair carried as bus event data; onPrecheckResult and onRegisterResult
     * branch on both.
     */
    public static class SignUpResult {
        private String category;
        private String code;

        public SignUpResult(String category, String code) {
            this.category = category;
            this.code = code;
        }

        public String getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        /**
         * Maps a server code to a category: the two username codes to username, the two captcha
         * codes to captcha, and anything else to unknown. For example, error_require_captcha
         * becomes captcha, so onRegisterResult opens the dialog without the wrong-captcha toast.
         */
        public static SignUpResult fromErrorCode(String code) {
            SignUpResult result;
            switch (code) {
                case "error_username_existed":
                    result = new SignUpResult("username", code);
                    break;
                case "error_username_invalid":
                    result = new SignUpResult("username", code);
                    break;
                case "error_require_captcha":
                    result = new SignUpResult("captcha", code);
                    break;
                case "error_captcha":
                    result = new SignUpResult("captcha", code);
                    break;
                default:
                    result = new SignUpResult("unknown", code);
                    break;
            }
            return result;
        }
    }
}
