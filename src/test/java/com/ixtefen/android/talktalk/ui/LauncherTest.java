package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixtefen.android.talktalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app started from its launcher, signed as a debug build is: the signature check finds
 * another signature than the release one, so the launcher shows the illegal-copy message and
 * opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void aBuildWithAnotherSignatureShowsTheIllegalCopyMessageAndStays() {
        SplashActivity_ launcher = StartApp.launch();

        String message = RuntimeEnvironment.getApplication().getString(R.string.tt_you_use_illegal_copy);
        assertTrue(StartApp.texts(launcher.getWindow().getDecorView()).contains(message));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }
}
