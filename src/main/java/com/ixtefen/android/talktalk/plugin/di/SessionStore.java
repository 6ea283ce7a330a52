/*
 * Persists the login session. Credentials, guest flag, login type and tokens go in the
 * "user_session" preferences, and the profile is a JSON file written through FileStorage. The
 * constructor reads loginType, isGuest and token once and keeps them in memory, so setters update
 * both the field and the preference. clear removes the login keys and the profile file and resets
 * those fields. saveToken and the save overloads only delegate to the matching setters.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.util.Pair;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.util.PrefsStore;
import com.google.gson.Gson;
import com.logging.core.Logger;

public class SessionStore {

    private final String usernameKey = "username";

    private final String passwordKey = "password";

    private final String isGuestKey = "is_guest";

    private final String tokenKey = "token";

    private final String fileTokenKey = "file_token";

    private final String fileTokenExpKey = "file_token_exp";

    private final String zalsabexSessionKey = "zalsabex_session";

    private final String zalsabexTokenKey = "zalsabex_token";

    private final String zalsabexUidKey = "zalsabex_uid";

    private final String loginTypeKey = "login_type";

    private int loginType;
    /**
     * the channel access token
     */
    private String token;

    private Gson jsonParser;

    private SessionPrefs prefs;

    private FileStorage storage;

    private boolean isGuest = true;

    public SessionStore(Gson jsonParser, FileStorage storage) {
        this.jsonParser = jsonParser;
        this.storage = storage;

        prefs = new SessionPrefs();

        loginType = prefs.getInt(loginTypeKey, 0);
        isGuest = prefs.getBoolean(isGuestKey, true);
        token = prefs.getString(tokenKey, "");
    }

    public MyProfile getProfile() {
        MyProfile profile = null;
        byte[] byteStream = storage.readFile("profile.json");
        // A missing or empty file, or JSON that parses to null, yields a blank MyProfile, so this
        // never returns null.
        if (byteStream != null && byteStream.length != 0) {
            String json = new String(byteStream);
            profile = jsonParser.fromJson(json, MyProfile.class);
        }

        if (profile == null) {
            profile = new MyProfile();
        }
        return profile;
    }

    public Pair<String, String> getCredentials() {
        String username = prefs.getString(usernameKey, "");
        String password = prefs.getString(passwordKey, "");

        return new Pair<>(username, password);
    }

    public void saveLogin(boolean isUsernameLogin, boolean isThirdPartyLogin, boolean isGuest,
                          String username, String password) {

        // Login type 1 means username login and 2 means third-party login. Username and password
        // are stored only for type 1. A guest login, or neither flag, keeps the previous type.
        if (!isGuest) {
            if (isUsernameLogin) {
                loginType = 1;
                prefs.putString(usernameKey, username);
                prefs.putString(passwordKey, password);
            } else if (isThirdPartyLogin) {
                loginType = 2;
            }
        }

        this.isGuest = isGuest;
        prefs.putBoolean(isGuestKey, isGuest);
        prefs.putInt(loginTypeKey, loginType);
    }

    public void saveProfile(MyProfile profile) {
        String json = jsonParser.toJson(profile);
        storage.writeFile("profile.json", json.getBytes(), true);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        prefs.putString(tokenKey, this.token);

        Logger.debug("setChannelAccessToken");
    }

    public void setFileToken(String token, long timestamp) {
        prefs.putString(fileTokenKey, token);
        prefs.putLong(fileTokenExpKey, timestamp);
    }

    public String getFileToken() {
        return prefs.getString(fileTokenKey, "");
    }

    public boolean isFileTokenValid() {
        long expTime = prefs.getLong(fileTokenExpKey, 0);
        // The stored time is in milliseconds, and the token counts as valid for 12 hours
        // (43,200,000 ms) after it. With nothing stored, the default 0 makes the token invalid.
        long diff = System.currentTimeMillis() - expTime;
        return diff < 12 * 60 * 60 * 1000;
    }

    public void clear() {
        // The file token and its time are not among the removed keys, so they survive clear.
        prefs.remove(usernameKey);
        prefs.remove(passwordKey);
        prefs.remove(isGuestKey);
        prefs.remove(tokenKey);
        prefs.remove(loginTypeKey);

        isGuest = true;

        storage.deleteFile("profile.json");

        loginType = 0;
        // After clear the token is null, whereas a fresh store with no saved token holds an empty
        // string.
        this.token = null;
    }

    /** The names the response handlers save under. */
    public void saveToken(String token) {
        setToken(token);
    }

    public void save(String fileToken, long timestamp) {
        setFileToken(fileToken, timestamp);
    }

    public void save(MyProfile profile) {
        saveProfile(profile);
    }

    public boolean isThirdPartyLogin() {
        return loginType == 2;
    }

    public boolean isGuest() {
        return isGuest;
    }

    private class SessionPrefs extends PrefsStore {

        public SessionPrefs() {
            ensurePrefs();
        }

        @Override
        protected String getPrefsName() {
            return "user_session";
        }
    }
}
