/*
 * Loads version data once in its constructor. The local version is fixed at code 118, name
 * "2.1.6". The remote version, last check and remind times, damaged versions and APK URL come from
 * the "version_manager" preferences.
 */
package com.ixtefen.android.talktalk.plugin.di;

import com.ixtefen.android.talktalk.plugin.data.VersionInfo;
import com.ixtefen.android.talktalk.plugin.util.PrefsStore;

/**
 * keeps track of local and remote versions
 */
public class VersionStore {

    private VersionPrefs prefs;

    private VersionInfo localVersion;

    private VersionInfo remoteVersion;

    private long lastCheck;

    private long lastRemind;

    private String damagedVersions;

    private String latestApkUrl;

    public VersionStore() {
        prefs = new VersionPrefs();
        loadVersions();
    }

    private void loadVersions() {
        localVersion = new VersionInfo(118, "2.1.6");
        // Unset entries fall back to -1 or an empty string, so a remote code of -1 means no remote
        // version has been saved.
        remoteVersion = new VersionInfo(prefs.getInt("remote_version_code", -1), prefs.getString("remote_version_name", ""));
        lastCheck = prefs.getLong("last_check", -1);
        lastRemind = prefs.getLong("last_remind", -1);
        damagedVersions = prefs.getString("damaged_versions", "");
        // Without a stored URL, the market details link is used as the default.
        latestApkUrl = prefs.getString("latest_apk_url", "market://details?id=com.example.app");
    }

    public VersionInfo getLocalVersion() {
        // The constructor already sets localVersion, so this reload runs only if the field has
        // been set to null since.
        if (localVersion == null) {
            loadVersions();
        }
        return localVersion;
    }

    private class VersionPrefs extends PrefsStore {

        public VersionPrefs() {
            ensurePrefs();
        }

        @Override
        protected String getPrefsName() {
            return "version_manager";
        }

    }
}
