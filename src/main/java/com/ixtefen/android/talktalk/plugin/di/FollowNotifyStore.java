/*
 * Keeps small UI settings and follow-notify timing in the "setting" preferences. The constructor
 * loads the shortcut flag, the keyboard height and the comma-joined ids of confirm messages the
 * user chose not to be asked again. addDontAsk extends that list and writes it back as one string.
 * saveNotifyInfo stores the server's last notify time, interval and follower count.
 * shouldShowFollowNotify and getNotifyDiff compare these against the current time in seconds.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.util.PrefsStore;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyInfoResponse;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowNotifyStore {

    private boolean shortcutCreated = false;

    private int keyboardHeight = 0;

    private String confirmDontAskIds = "";

    private List<String> confirmDontAskList = new ArrayList<>();

    private SettingPrefs prefs;

    public FollowNotifyStore() {
        prefs = new SettingPrefs();

        loadSettings();
    }


    private void loadSettings() {
        shortcutCreated = prefs.getBoolean("shortcut_created", false);
        keyboardHeight = prefs.getInt("keyboard_height", 0);
        confirmDontAskIds = prefs.getString("confirm_dont_ask", "");
        if (TextUtils.isEmpty(confirmDontAskIds)) {
            confirmDontAskList = new ArrayList<>();
        } else {
            // The string is split on commas into a mutable list, so "3,7" gives ["3","7"]. The
            // ArrayList wrapper lets addDontAsk append to it.
            confirmDontAskList = new ArrayList<>(Arrays.asList(confirmDontAskIds.split(",")));
        }
    }

    // for confirm message
    public boolean isDontAsk(int id) {
        return confirmDontAskList.contains(String.valueOf(id));
    }

    public void addDontAsk(int id) {
        if (!isDontAsk(id)) {
            confirmDontAskList.add(String.valueOf(id));
            // The joined string is rebuilt from the whole list on each add. For example, adding 9
            // to ["3","7"] stores "3,7,9". Ids already present are skipped by the check above.
            confirmDontAskIds = confirmDontAskList.get(0);
            for (int i = 1; i < confirmDontAskList.size(); i++) {
                confirmDontAskIds += "," + confirmDontAskList.get(i);
            }
            prefs.putString("confirm_dont_ask", confirmDontAskIds);
        }
    }

    public void setPushButtonTime(int time) {
        prefs.putInt("push_button_time", time);
    }

    public void saveNotifyInfo(FollowUserNotifyInfoResponse resp) {
        prefs.putInt("push_button_time", resp.LastNotifyTime);
        prefs.putInt("push_button_interval", resp.NotifyInterval);
        prefs.putInt("push_button_follower", resp.FollowerNum);
    }

    public int getPushButtonInterval() {
        return prefs.getInt("push_button_interval", -1);
    }

    public boolean shouldShowFollowNotify() {
        boolean show = false;

        int timeStamp = prefs.getInt("push_button_time", -1);
        int interval = getPushButtonInterval();
        int follower = prefs.getInt("push_button_follower", -1);
        // A negative value in any of the three means the server data has not been saved yet, so
        // nothing is shown.
        if (timeStamp < 0 || interval < 0 || follower < 0) {
            Logger.info("FollowUserNotify push button info not sync from server yet timestamp %d interval %d follower %d", timeStamp, interval, follower);
        } else {
            long current = System.currentTimeMillis() / 1000;
            int diff = (int) (current - timeStamp);
            // Example: last notify at 1000 and now 1500 gives a diff of 500. With an interval of
            // 600, 500 < 600, so it is not shown yet.
            if (diff < interval) {
                Logger.info("FollowUserNotify time diff %d < interval %d", diff, interval);
            } else {
                show = true;
            }
        }

        return show;
    }

    public int getNotifyDiff() {
        int timeStamp = prefs.getInt("push_button_time", -1);
        int current = (int) (System.currentTimeMillis() / 1000);
        Logger.debug("FollowUserNotify getDiff current %d , last %d", current, timeStamp);
        // Returns the seconds left until the interval passes, and goes negative once it has
        // passed. For example, an interval of 600, last notify 1000 and now 1700 gives -100.
        return getPushButtonInterval() - (current - timeStamp);
    }

    private class SettingPrefs extends PrefsStore {
        public SettingPrefs() {
            ensurePrefs();
        }

        @Override
        protected String getPrefsName() {
            return "setting";
        }
    }
}
