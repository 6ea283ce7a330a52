/*
 * Chooses one of three login modes from the constructor used, builds the matching lobby request
 * and hands it to LoginJob2. Only a non-null reply leads on, in order, to updating userInfo,
 * saving the login and profile, posting the event and scheduling the keep-alive.
 */
package com.ixtefen.android.talktalk.task;

import android.text.TextUtils;
import android.util.Pair;

import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.jobs.LoginJob2;
import com.ixtefen.android.talktalk.plugin.jobs.NetworkConnectionWaiter;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

import java.io.IOException;

/**
 * Connects the lobby and logs in: with a username and password hash, with a Facebook access
 * token, or (no arguments) again with the stored credentials, as a guest when there are none.
 * On success the profile is updated and saved, "LoginEvent" is posted and the lobby keep-alive
 * is armed.
 */
public class LoginJob extends BaseTask {

    private String username;
    private String passwordHash;
    private String fbAccessToken;

    public LoginJob() {
        // The AUTH group makes the job queue run this job one at a time with other jobs of that
        // group, such as LogoutJob.
        super(new Params(1).requireNetwork().groupBy("AUTH").addTags("login_job_tag"), "login");
    }

    public LoginJob(String fbAccessToken) {
        this();
        this.fbAccessToken = fbAccessToken;
    }

    public LoginJob(String username, String passwordHash) {
        this();
        this.username = username;
        this.passwordHash = passwordHash;
    }

    @Override
    protected void execute() throws IOException {
        // Fails fast when no connection appears, before any credential is read.
        if (!new NetworkConnectionWaiter().waitForConnection()) {
            throw new IOException("cannot connect to the lobby server");
        }

        boolean thirdParty = fbAccessToken != null;
        // Only the no-argument form falls back to stored credentials, and only for a saved
        // non-guest account with a non-empty name. For example, a stored ("user1", hash) fills
        // both fields, while a guest session leaves username null.
        if (!thirdParty && username == null) {
            Pair<String, String> stored = pluginSession.getCredentials();
            if (!pluginSession.isGuest() && !TextUtils.isEmpty(stored.first)) {
                username = stored.first;
                passwordHash = stored.second;
            }
        }
        // Guest means neither a token nor a name is present, so the request below uses the fixed
        // guest name and password.
        boolean guest = !thirdParty && username == null;

        LoginJob2 job;
        if (thirdParty) {
            job = new LoginJob2(new FBLoginInfo(fbAccessToken));
        } else {
            job = new LoginJob2(new LoginInfo.Builder()
                    .Name(guest ? Constants.guestUsername : username)
                    .Password(guest ? Constants.guestPassword : passwordHash)
                    .ClientType(Constants.CLIENT_TYPE)
                    .MachineId(DeviceUtil.getMacAddress2())
                    .SoftwareVersion(AppContext.getInstance().getVersionStore().getLocalVersion().getVersionCode())
                    .build());
        }
        LoginUserInfo info = job.getUserInfo();
        // A missing reply stops the job before anything is saved or posted.
        if (info == null) {
            throw new IOException("no login reply");
        }

        userInfo.update(info, guest);
        // The flags are password login, third-party login and guest, and exactly one is true
        // because guest already excludes the other two.
        pluginSession.saveLogin(!thirdParty && !guest, thirdParty, guest, username, passwordHash);
        pluginSession.saveProfile(userInfo);
        EventHub.getInstance().loginEvent.with(userInfo).post();
        LobbyKeepAliveBroadcastReceiver.scheduleKeepAlive(getApplicationContext());
    }
}
