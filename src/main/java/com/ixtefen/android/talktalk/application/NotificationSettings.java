/*
 * Stores notification switches in a preferences file named per singer id. The file holds a global
 * enabled flag, which defaults to true, and a disabled_list string of bracketed ids.
 */
package com.ixtefen.android.talktalk.application;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class NotificationSettings
{
    SharedPreferences prefs;

    public NotificationSettings(Context context, int singerId)
    {
        // Example: singerId 7 opens the file notification_7; mode 0 is private.
        prefs = context.getSharedPreferences(String.format(Locale.ENGLISH, "notification_%d", singerId), 0);
    }

    // Bracketed so that an id is never matched as part of another id in the list
    private String disabledTag(int singerId)
    {
        return String.format(Locale.ENGLISH, "[%d]", singerId);
    }

    public boolean isEnabledFor(int singerId)
    {
        return !prefs.getString("disabled_list", "").contains(disabledTag(singerId));
    }

    public boolean isEnabled()
    {
        return prefs.getBoolean("enabled", true);
    }

    public void setEnabled(boolean enabled)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("enabled", enabled);
        editor.apply();
    }

    public void setEnabledFor(int singerId, boolean enabled)
    {
        String disabledList = prefs.getString("disabled_list", "");
        String tag = disabledTag(singerId);

        if (!enabled)
        {
            // Skipping a tag that is already present keeps each id at most once, so a single
            // replace removes it.
            if (!disabledList.contains(tag))
            {
                prefs.edit().putString("disabled_list", disabledList + tag).apply();
            }
        }
        else if (disabledList.contains(tag))
        {
            // Example: with "[3][12]", disabling 5 gives "[3][12][5]", and then enabling 3 removes
            // its tag to leave "[12][5]".
            String newList = disabledList.replace(tag, "");
            prefs.edit().putString("disabled_list", newList).apply();
        }
    }
}
