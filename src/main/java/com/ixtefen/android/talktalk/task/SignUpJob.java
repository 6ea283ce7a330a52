package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.ui.SignUpActivity;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

/**
 * Registers a new account from a username, the encrypted password and the captcha. Neither a
 * lobby command nor a host for registration is known to this client, so the request cannot be
 * delivered: the result posted to "registerEvent" is a network error, which the sign-up screen
 * reports and leaves the form open for another try.
 */
public class SignUpJob extends BaseTask {

    private String username;
    private String password;
    private android.util.Pair<String, String> captcha;

    public SignUpJob() {
        super(new Params(1).requireNetwork());
    }

    public SignUpJob setUsername(String username) {
        this.username = username;
        return this;
    }

    public SignUpJob setPassword(String password) {
        this.password = password;
        return this;
    }

    public SignUpJob setCaptcha(android.util.Pair<String, String> captcha) {
        this.captcha = captcha;
        return this;
    }

    @Override
    protected void execute() {
        EventHub.getInstance().registerEvent.with(
                new SignUpActivity.SignUpResult("error_network", "error_network")).post();
    }
}
