package com.ixtefen.android.talktalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.OfflineView;
import com.ixtefen.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The plug-in's RTMP player screen, started as a host app starts it (StartPlayer) on the room of
 * a host who sings in the backend stand-in: it plays the URL and shows the room's singer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void theScreenAHostStartsPlaysAndShowsTheRoomsSinger() throws Exception {
        Backend backend = new Backend(0, 0, 118, "2.1.6").start();
        try (StartPlayer.Player player = StartPlayer.playBobsRoom(backend)) {
            List<String> texts = StartApp.awaitText(player.root(), "bob");

            assertTrue(texts.toString(), texts.contains("bob"));
            assertTrue(player.root().findViewById(R.id.av_video_glview).isShown());
            // the room's page, not the blank one
            assertEquals(1, ((ViewPager) player.root().findViewById(R.id.ttMobileRoomViewPage)).getCurrentItem());

            // playing faded the loader out; shown again before that fade ends, it stays
            OfflineView loader = player.root().findViewById(R.id.ttOfflineView);
            loader.show();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, loader.getVisibility());
            loader.hide();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.INVISIBLE, loader.getVisibility());
        } finally {
            StartApp.closeConnections();
            backend.stop();
        }
    }
}
