package com.ixtefen.android.talktalk.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtefen.android.talktalk.application.VersionChecker;
import com.ixtefen.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The version check, an HTTP job, against the backend stand-in: the task fetches the version
 * JSON from the placeholder host, which AppModule's OkHttp client sends to the stand-in through
 * the one address setting, and stores what it read. The task gets its client and stores from
 * the app's DI, which TalkTalkApplication builds.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTaskTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // newer than the app's own 130 / 3.1.7
        backend = new Backend(0, 0, 131, "3.2.0").start();
        backend.pointAppHere();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewerVersionOnTheBackendIsStoredAndReminded() throws Exception {
        new VersionCheckTask().execute();

        VersionChecker checker = new VersionChecker();
        assertTrue(checker.shouldRemind());
        assertFalse(checker.isCheckDue());
    }
}
