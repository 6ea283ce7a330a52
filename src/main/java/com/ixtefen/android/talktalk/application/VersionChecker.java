/*
 * Tracks update state against a fixed local version. loadState reads the last known remote
 * version, the check and remind times, the damaged version codes and an APK URL from the
 * version_manager preferences. shouldRemind, isDamaged and isCheckDue decide from those fields.
 * saveRemoteVersion and snoozeRemind write only preferences, so their values take effect when
 * state is next loaded.
 */
package com.ixtefen.android.talktalk.application;

import android.content.Context;

import com.ixtefen.android.talktalk.plugin.data.VersionInfo;

import java.util.Arrays;
import com.logging.core.Logger;

public class VersionChecker
{
    private VersionInfo localVersion;
    private VersionInfo remoteVersion;
    private long lastCheck;
    private long lastRemind;
    private String damagedVersions;
    private String latestApkUrl;
    private PrefsStore prefsStore = new PrefsStore();

    public VersionChecker()
    {
        loadState();
    }

    // Reminds at most once a day while a newer remote version is known
    public boolean shouldRemind()
    {
        Logger.debug("version remote = " + remoteVersion.getVersionCode() + " " + remoteVersion.getVersionName());
        Logger.debug("version local = " + localVersion.getVersionCode() + " " + localVersion.getVersionName());

        // 86400000 ms is 24 hours; a lastRemind of -1 means no reminder has been stored.
        if (remoteVersion.isValid() && localVersion.isOlderThan(remoteVersion) && (lastRemind == -1 || System.currentTimeMillis() - lastRemind > 86400000L))
        {
            prefsStore.putLong("last_remind", System.currentTimeMillis());
            return true;
        }

        return false;
    }

    public boolean isDamaged()
    {
        // Example: "128,130" with local code 130 gives true. An empty string splits into one empty
        // element, which matches no code.
        String[] list = damagedVersions.split(",");
        return Arrays.asList(list).contains(String.valueOf(localVersion.getVersionCode()));
    }

    public boolean isCheckDue()
    {
        // A lastCheck of -1 means no check has been stored, so a check is due at once.
        return lastCheck == -1 || System.currentTimeMillis() - lastCheck > 86400000L;
    }

    private void loadState()
    {
        localVersion = new VersionInfo(130, "3.1.7");
        // The defaults of -1 and an empty name apply until a remote version has been saved.
        remoteVersion = new VersionInfo(prefsStore.getInt("remote_version_code", -1), prefsStore.getString("remote_version_name", ""));

        lastCheck = prefsStore.getLong("last_check", -1L);
        lastRemind = prefsStore.getLong("last_remind", -1L);
        damagedVersions = prefsStore.getString("damaged_versions", "");
        latestApkUrl = prefsStore.getString("latest_apk_url", "market://details?id=com.ixtefen.android.talktalk");
    }

    public String getLatestApkUrl()
    {
        return latestApkUrl;
    }


    public void saveRemoteVersion(VersionInfo remote, String damagedVersions, String latestApkUrl)
    {
        // Stamps last_check, so once reloaded isCheckDue stays false for a day.
        prefsStore.putLong("last_check", System.currentTimeMillis());
        prefsStore.putInt("remote_version_code", remote.getVersionCode());
        prefsStore.putString("remote_version_name", remote.getVersionName());
        prefsStore.putString("damaged_versions", damagedVersions);
        prefsStore.putString("latest_apk_url", latestApkUrl);
    }

    public void snoozeRemind()
    {
        // Writing -1 makes the stored time read as though no reminder had been given.
        prefsStore.putLong("last_remind", -1L);
    }

    private class PrefsStore extends com.ixtefen.android.talktalk.plugin.util.PrefsStore
    {

        public PrefsStore()
        {
            ensurePrefs();
        }

        @Override
        protected Context getContext()
        {
            return TalkTalkApplication.getInstance();
        }

        @Override
        protected String getPrefsName()
        {
            return "version_manager";
        }
    }
}
