/*
 * A profile saved through AppContext's SessionStore is read back by a second SessionStore built on
 * the same parser and FileStorage. A third store, made after clear(), shows the data removed from
 * storage itself, not just from one instance.
 */
package com.ixtefen.android.talktalk.plugin.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signed-in profile is kept in the app's file storage: it survives a new SessionStore and is
 * gone after clear().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreFileTest {

    @Test
    public void savedProfileIsReadBackUntilTheSessionIsCleared() {
        AppContext appContext = new AppContext();
        appContext.init(RuntimeEnvironment.getApplication(), true, false);
        MyProfile profile = new MyProfile();
        profile.setNickName("dj-anna");
        profile.updateGoldSilver(120L, 7L);
        appContext.getSessionStore().saveProfile(profile);

        // This new instance shares only the storage, so reading the profile proves it was
        // persisted rather than cached.
        SessionStore reopened = new SessionStore(appContext.getJsonParser(),
                FileStorage.getInstance(RuntimeEnvironment.getApplication()));
        MyProfile read = reopened.getProfile();
        assertEquals("dj-anna", read.getDisplayName());
        assertEquals(120L, read.getGold());
        assertEquals(7L, read.getSilver());

        reopened.clear();
        MyProfile afterClear = new SessionStore(appContext.getJsonParser(),
                FileStorage.getInstance(RuntimeEnvironment.getApplication()))
                .getProfile();
        // The check compares against a fresh MyProfile's default name, so it holds whatever that
        // default is.
        assertEquals(new MyProfile().getDisplayName(), afterClear.getDisplayName());
        assertEquals(0L, afterClear.getGold());
    }
}
