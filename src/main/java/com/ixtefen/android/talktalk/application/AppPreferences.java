/*
 * Keeps app-wide settings in the "setting" preferences file: a shortcut flag, a keyboard height, a
 * comma-separated confirm list, a cover photo URL, a broadcast title and push-button keys that can
 * be cleared. It also keeps a per-singer AutoShareInfo map, stored as a JSON array in a
 * FileStorage file. The flag, height and list are read into fields once, in the constructor, while
 * the string getters read preferences on every call. getFacebookShare loads the share map lazily,
 * and saveFacebookShare rewrites the whole file from that map.
 */
package com.ixtefen.android.talktalk.application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.logging.core.Logger;

public class AppPreferences
{
    private boolean shortcutCreated = false;
    private int keyboardHeight = 0;

    /**
     * Stored as one comma-joined string; confirmList holds its parts.
     */
    private String confirmDontAsk = "";
    private List<String> confirmList = new ArrayList<>();

    private SparseArray<AutoShareInfo> facebookShares = null;
    /**
     * Field initialisers run before the constructor body, so prefsStore already exists when
     * loadDefaults reads from it.
     */
    private PrefsStore prefsStore = new PrefsStore();

    private Gson gson;
    private FileStorage encryptedFile;

    public AppPreferences(Gson gson, FileStorage encryptedFile)
    {
        this.gson = gson;
        this.encryptedFile = encryptedFile;
        loadDefaults();
    }

    private void loadDefaults()
    {
        shortcutCreated = prefsStore.getBoolean("shortcut_created", false);
        keyboardHeight = prefsStore.getInt("keyboard_height", 0);
        confirmDontAsk = prefsStore.getString("confirm_dont_ask", "");

        // An empty string would split into one empty element, so it is handled as an empty list
        // instead.
        if (TextUtils.isEmpty(confirmDontAsk))
        {
            confirmList = new ArrayList<>();
        }
        else
        {
            // Example: "a,b" gives [a, b]. Wrapping the result in an ArrayList makes the list
            // resizable, which Arrays.asList alone is not.
            confirmList = new ArrayList<>(Arrays.asList((confirmDontAsk.split(","))));
        }
    }

    public boolean isShortcutCreated()
    {
        return shortcutCreated;
    }

    public void markShortcutCreated()
    {
        // Updates the field and the stored value together, so isShortcutCreated agrees without a
        // reload.
        shortcutCreated = true;
        prefsStore.putBoolean("shortcut_created", true);
    }

    public void setCoverPhotoUrl(String coverPhotoUrl)
    {
        prefsStore.putString("COVER_PHOTO_URL", coverPhotoUrl);
    }

    public String getCoverPhotoUrl()
    {
        return prefsStore.getString("COVER_PHOTO_URL", "");
    }

    public void clearCoverPhotoUrl()
    {
        // Clears by storing an empty string, which getCoverPhotoUrl returns just as it would for a
        // missing key.
        prefsStore.putString("COVER_PHOTO_URL", "");
    }


    public void setBroadcastTitle(String title)
    {
        prefsStore.putString("BROADCAST_TITLE", title);
    }

    public String getBroadcastTitle()
    {
        return prefsStore.getString("BROADCAST_TITLE", "");
    }

    public void clearBroadcastTitle()
    {
        prefsStore.putString("BROADCAST_TITLE", "");
    }

    public void clearPushButtonTimes()
    {
        prefsStore.remove("push_button_time");
        prefsStore.remove("push_button_interval");
        prefsStore.remove("push_button_follower");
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
            // Returns the application singleton, which stays null until
            // TalkTalkApplication.onCreate assigns it.
            return TalkTalkApplication.getInstance();
        }

        @Override
        protected String getPrefsName()
        {
            return "setting";
        }
    }

    /**
     * Replaces the map even when the file is missing or empty, so facebookShares is non-null
     * afterwards.
     */
    private void loadFacebookShares()
    {
        byte[] data = encryptedFile.readFile("FACEBOOK_SHARE_FILE_NAME");
        facebookShares = new SparseArray<>();

        if (data != null && data.length != 0)
        {
            // Decoded with the platform charset, the same charset getBytes uses when saving.
            String jsonString = new String(data);

            for (JsonElement element : new JsonParser().parse(jsonString).getAsJsonArray())
            {
                AutoShareInfo info = gson.fromJson(element, AutoShareInfo.class);
                // If two entries share a singerId, the later one in the array wins.
                facebookShares.put(info.singerId, info);
            }
        }
    }

    public AutoShareInfo getFacebookShare(int singerId)
    {
        if (facebookShares == null)
        {
            loadFacebookShares();
        }

        return facebookShares.get(singerId);
    }

    public void saveFacebookShare(int singerId, AutoShareInfo facebookShare)
    {
        // Saving needs the map to be loaded, so getFacebookShare must run first; otherwise this
        // only logs and writes nothing. A null facebookShare is ignored.
        if (facebookShares == null)
        {
            Logger.error("FacebookShareList is null");
        }
        else if (facebookShare != null)
        {
            facebookShares.put(singerId, facebookShare);
            List<AutoShareInfo> shareList = new ArrayList<>();

            // Walks the map by position, and keyAt gives the singer id, so every cached share, not
            // just the new one, is written to the file.
            for (int i = 0; i < facebookShares.size(); i++)
            {
                int index = facebookShares.keyAt(i);
                shareList.add(facebookShares.get(index));
            }

            // The TypeToken subclass keeps the List<AutoShareInfo> element type for Gson.
            Type type = new ShareListTypeToken(this).getType();
            encryptedFile.writeFile("FACEBOOK_SHARE_FILE_NAME", gson.toJson(shareList, type).getBytes(), true);
        }
    }
}
