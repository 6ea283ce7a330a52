package com.ixtefen.android.talktalk.task;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtefen.android.talktalk.ui.SignUpActivity;
import com.ixtefen.events.bus.EventHub;
import com.logging.core.Logger;
import com.path.android.jobqueue.Params;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Registers a new account on the account host from a username, the encrypted password and the
 * captcha (key, code) once one was asked for, and posts the server's code to "registerEvent". A
 * failed request posts a network error, which the sign-up screen reports and leaves the form open
 * for another try.
 */
public class SignUpJob extends BaseTask {

    private static final String REGISTER_URL = "https://account.example/register";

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
        FormBody.Builder form = new FormBody.Builder().add("username", username).add("password", password);
        if (captcha != null) {
            form.add("captcha_key", captcha.first).add("captcha", captcha.second);
        }
        SignUpActivity.SignUpResult result;
        Request request = new Request.Builder().url(REGISTER_URL).post(form.build()).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("registration answered " + response.code());
            }
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            result = SignUpActivity.SignUpResult.fromErrorCode(reply.get("error_code").getAsString());
        } catch (IOException e) {
            Logger.error(e);
            result = new SignUpActivity.SignUpResult("error_network", "error_network");
        }
        EventHub.getInstance().registerEvent.with(result).post();
    }
}
