package com.ixtefen.android.talktalk.plugin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.service.DjStreamingService;
import com.ixtefen.backend.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The room and broadcasting jobs against the backend stand-in: the DJ going live, notifying
 * followers, telling the audience the show ended or resumed, muting a viewer, the mic queue and
 * the cover-photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobsTest {

    private BackendHarness harness;
    private ServiceController<DjStreamingService> djService;

    @Before
    public void setUp() throws Exception {
        harness = new BackendHarness("REQUEST_TOKEN_EVENT", "JoinChannelResultEvent", "StreamingRoomTip",
                "MicQueueJoinEvent");
    }

    @After
    public void tearDown() throws Exception {
        if (djService != null) {
            djService.destroy();
        }
        harness.close();
    }

    /**
     * Binds DjStreamingService as BroadcastActivity.startStreaming does and starts the stream as
     * its onServiceConnected does; gives the join result the service got.
     */
    private JoinChannelResult goLive(BackendHarness.Client dj, String title) throws Exception {
        dj.use();
        Intent intent = DjStreamingService.createIntent(RuntimeEnvironment.getApplication(), "room-" + dj.uid(), title,
                "http://media.example/download/cover.jpg", null);
        djService = Robolectric.buildService(DjStreamingService.class, intent).create();
        ((DjStreamingService.LocalBinder) djService.get().onBind(intent)).startStreaming();
        harness.await("JoinChannelResultEvent", 1);
        List<JoinChannelResult> joined = harness.payloads("JoinChannelResultEvent", "PARAM_RESULT");
        assertFalse(joined.isEmpty());
        return joined.get(0);
    }

    /** What the lobby tells anyone about the channel's first sub-channel. */
    private ChannelEndPointInfo.SubChannelInfo lobbyView(final int channelId) throws Exception {
        ChannelEndPointInfo info = harness.run(new Callable<ChannelEndPointInfo>() {
            @Override
            public ChannelEndPointInfo call() {
                return new ChannelEndPointJob(new RequestChannelEndPoint(channelId, true)).getEndpointInfo();
            }
        });
        assertNotNull(info);
        return info.SubChannels.get(0);
    }

    /** A DJ without a channel gets a new mobile room, joins it and, approved, is on air. */
    @Test
    public void djWithoutAChannelCreatesARoomAndGoesOnAir() throws Exception {
        BackendState.User dave = harness.backend.state.addUser("dave", "hash-of-dave");
        BackendHarness.Client dj = harness.client();
        dj.logIn("dave", "hash-of-dave");

        JoinChannelResult joined = goLive(dj, "dave live");

        BackendState.Channel room = harness.backend.state.channel(joined.ChannelId);
        assertNotNull("room created", room);
        assertEquals(dave.id, room.ownerId);
        // approved: the announcement (the sub-channel's title) is shown as a room tip
        harness.await("StreamingRoomTip", 1);
        List<String> tips = harness.payloads("StreamingRoomTip", "PARAM_TIP");
        assertFalse(tips.isEmpty());
        assertTrue(tips.get(0), tips.get(0).endsWith("dave live"));
        assertTrue("on air", lobbyView(room.id).IsLive);
    }
}
