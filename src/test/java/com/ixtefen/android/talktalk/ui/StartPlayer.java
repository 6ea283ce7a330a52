package com.ixtefen.android.talktalk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.TencentPlayerActivity_;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.Socket;

/**
 * Example of the host's part for the plug-in's RTMP player screen (README, "RTMP player"): the
 * backend stand-in on loopback with a room whose host sings there, a user logged in, and the
 * player screen (TencentPlayerActivity_) started as a host app starts it, with an RTMP URL and
 * the room's extras; prints what the screen shows. Not a test of its own (Surefire runs it only
 * when named: {@code mvn -B -q test -Dtest=StartPlayer}); PlayerTest uses its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPlayer {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend(0, 0, 118, "2.1.6").start();
        try (Player player = playBobsRoom(backend)) {
            StartApp.awaitText(player.root(), "bob");
            System.out.println("screen of " + TencentPlayerActivity_.class.getSimpleName() + ":");
            System.out.println("  video " + (player.root().findViewById(R.id.av_video_glview).isShown() ? "playing " : "not shown ")
                    + player.screen.getIntent().getStringExtra("rtmpUrl"));
            for (String text : StartApp.texts(player.root())) {
                System.out.println("  " + text);
            }
        } finally {
            StartApp.closeConnections();
            backend.stop();
        }
    }

    /** Bob sings in his room of the stand-in, alice logs in, and a host starts the player on that room. */
    static Player playBobsRoom(Backend backend) throws Exception {
        backend.pointAppHere();
        backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.Channel room = backend.state.addChannel(
                backend.state.addUser("bob", HashUtils.md5Hex("bob-secret")).id, "bob live");
        Socket bobSings = StartApp.sing(backend, "bob", "bob-secret", room);
        StartApp.logIn("alice", "alice-secret");
        return play(backend, room.id, bobSings);
    }

    /**
     * Does the host's part: asks the lobby where the room is and starts the player screen with the
     * RTMP URL and the room's extras, through the app's manifest as a host's startActivity goes.
     */
    private static Player play(Backend backend, int channelId, Socket singer) throws Exception {
        ChannelEndPointInfo room = StartApp.askLobby(backend, 27, new RequestChannelEndPoint(channelId, true), 27,
                ChannelEndPointInfo.class);
        int subChannelId = room.SubChannels.get(0).SubChannelId;
        Application app = RuntimeEnvironment.getApplication();
        // the device's part: the room service the screen binds runs (Robolectric starts none)
        Intent bind = WatchStreamingService.createEndpointIntent(app, channelId, subChannelId, room.TcpIP, room.TcpPort, null);
        ServiceController<WatchStreamingService> service = Robolectric.buildService(WatchStreamingService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WatchStreamingService.class),
                service.get().onBind(bind));
        // and the user's: the permissions the screen asks for are granted
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).checkActivities(true);
        app.startActivity(new Intent(app, TencentPlayerActivity_.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("rtmpUrl", "rtmp://" + room.TcpIP + "/live/" + channelId)
                .putExtra("channelId", channelId)
                .putExtra("subChannelId", subChannelId)
                .putExtra("endpointIp", room.TcpIP)
                .putExtra("endpointPort", room.TcpPort));
        return new Player(Robolectric.buildActivity(TencentPlayerActivity_.class,
                shadowOf(app).getNextStartedActivity()).setup(), service, singer);
    }

    /** The player screen a host started, the room service it binds and the singer's connection; closing ends them. */
    static final class Player implements AutoCloseable {
        final ActivityController<TencentPlayerActivity_> screen;
        private final ServiceController<WatchStreamingService> service;
        private final Socket singer;

        Player(ActivityController<TencentPlayerActivity_> screen, ServiceController<WatchStreamingService> service,
                Socket singer) {
            this.screen = screen;
            this.service = service;
            this.singer = singer;
        }

        View root() {
            return screen.get().getWindow().getDecorView();
        }

        @Override
        public void close() throws IOException {
            service.destroy();
            singer.close();
        }
    }
}
