package com.ixtefen.android.talktalk.application;

import android.content.Context;

import com.ixtefen.android.talktalk.plugin.data.VersionInfo;
import com.ixtefen.android.talktalk.util.PreferenceStore;

import java.util.Arrays;

/**
 * The local version is fixed at 130 / "3.1.7". The fields are read from preferences only in
 * loadState. Writes by saveRemoteVersion, shouldRemind and snoozeRemind take effect on the next
 * instance.
 */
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
        com.c.a.a_2.b("version remote = " + remoteVersion.getVersionCode() + " " + remoteVersion.getVersionName());
        com.c.a.a_2.b("version local = " + localVersion.getVersionCode() + " " + localVersion.getVersionName());

        // A lastRemind of -1 means no reminder has been recorded. 86400000 ms is 24 hours.
        if (remoteVersion.isValid() && localVersion.isOlderThan(remoteVersion) && (lastRemind == -1 || System.currentTimeMillis() - lastRemind > 86400000L))
        {
            prefsStore.put("last_remind", System.currentTimeMillis());
            return true;
        }

        return false;
    }

    public boolean isDamaged()
    {
        // With the list "128,130", version 130 counts as damaged. An empty list splits into [""],
        // which never matches a version code.
        String[] list = damagedVersions.split(",");
        return Arrays.asList(list).contains(String.valueOf(localVersion.getVersionCode()));
    }

    public boolean isCheckDue()
    {
        // A lastCheck of -1 means no remote version was ever saved, so a check is due at once.
        return lastCheck == -1 || System.currentTimeMillis() - lastCheck > 86400000L;
    }

    private void loadState()
    {
        localVersion = new VersionInfo(130, "3.1.7");
        // Until a remote version is saved, it has code -1 and an empty name.
        remoteVersion = new VersionInfo(prefsStore.get("remote_version_code", -1), prefsStore.get("remote_version_name", ""));

        lastCheck = prefsStore.get("last_check", -1L);
        lastRemind = prefsStore.get("last_remind", -1L);
        damagedVersions = prefsStore.get("damaged_versions", "");
        latestApkUrl = prefsStore.get("latest_apk_url", "market://details?id=com.ixtefen.android.talktalk");
    }

    public String getLatestApkUrl()
    {
        return latestApkUrl;
    }


    public void saveRemoteVersion(VersionInfo remote, String damagedVersions, String latestApkUrl)
    {
        prefsStore.put("last_check", System.currentTimeMillis());
        prefsStore.put("remote_version_code", remote.getVersionCode());
        prefsStore.put("remote_version_name", remote.getVersionName());
        prefsStore.put("damaged_versions", damagedVersions);
        prefsStore.put("latest_apk_url", latestApkUrl);
    }

    public void snoozeRemind()
    {
        // Resetting to -1 lets the next shouldRemind skip the 24-hour wait.
        prefsStore.put("last_remind", -1L);
    }

    private class PrefsStore extends PreferenceStore
    {

        public PrefsStore()
        {
            init();
        }

        @Override
        protected Context getContext()
        {
            return TalkTalkApplication.getInstance();
        }

        @Override
        protected String getPreferenceName()
        {
            return "version_manager";
        }
    }
}
