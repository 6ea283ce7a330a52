package com.ixtefen.android.tencent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.PublicChat;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.ui.HomeActivity_;
import com.ixtefen.android.talktalk.ui.StartApp;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;
import com.squareup.wire.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * The mobile rooms through their screens, behind the launcher's check, with the backend stand-in:
 * a DJ's broadcast from home's stream button, and watching a live mobile room. The other user in
 * the room is on another device (OtherDevice). The host's part: the app's services are bound as a
 * device binds them, the user has granted the room's permissions, and a finished screen is
 * destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveRoomTest {

    /** A gift of the app's bundled gift list (assets/gifts.json): 100 silver, 50 gold to the host. */
    private static final int HEART = 101;

    private Backend backend;
    private BackendState.User alice;
    private final List<Socket> devices = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        backend = new Backend(0, 0, 118, "2.1.6").start();
        backend.pointAppHere();
        alice = backend.state.addUser("alice", HashUtils.md5Hex("alice-secret"));
        BackendState.User bob = backend.state.addUser("bob", HashUtils.md5Hex("bob-secret"));
        backend.state.setBalance(bob.id, 0, 500, 0);
        backend.state.setGiftPrice(HEART, 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        for (Socket device : devices) {
            device.close();
        }
        StartApp.closeConnections();
        backend.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * Alice, with no room yet, goes live from home's stream button (the lobby makes her room),
     * gets bob's chat and gift, switches camera, mutes bob from the participant list, gets carol's
     * gift (the viewers, rankings and gift lists show both) and stops: the end screen shows her
     * viewers and the gifts' gold, and bob's device sees her leave.
     */
    @Test
    public void djGoesLiveFromHomeAndEndsWithHerViewersAndGold() throws Exception {
        // the cover her last broadcast uploaded
        TalkTalkApplication.getAppComponent().getCoverStore().setCoverPhotoUrl("http://media.example/download/cover.jpg");
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class, StartApp.logIn("alice", "alice-secret")).setup().get();
        home.findViewById(R.id.ttStreamButton).performClick();
        ActivityController<TencentBroadCastActivity_> screen = Robolectric.buildActivity(TencentBroadCastActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup();
        View room = screen.get().getWindow().getDecorView();
        // she takes a few seconds over the title: the notice the screen sent on opening, before
        // its room was joined, waits 3 s for an answer and holds the live-show notices' token
        // meanwhile (a stop sent then would be dropped)
        for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; ) {
            StartApp.idle();
        }
        ((EditText) room.findViewById(R.id.ttBroadcastTitle)).setText("alice live");
        room.findViewById(R.id.ttStartButton).performClick();
        // on air: the room's announcement (its title) is shown as a tip
        assertSaid(room, "alice live");
        assertEquals(1, ((ViewPager) room.findViewById(R.id.ttMobileRoomViewPage)).getCurrentItem()); // the room's page, not the blank one
        int roomId = ConnectionManager.getInstance().getJoinedChannelId();
        assertEquals(alice.id, backend.state.channel(roomId).ownerId);

        OtherDevice bob = new OtherDevice("bob", roomId);
        bob.chat("hi alice");
        assertSaid(room, "bob: hi alice");
        assertEquals("2", ((TextView) room.findViewById(R.id.ttCcu)).getText().toString());

        room.findViewById(R.id.ttOptionButton).performClick();
        popup().findViewById(R.id.ttImageViewSwitchCamera).performClick();
        assertFalse(screen.get().avManager.isFrontCamera());

        // muted before his gift: a giver becomes her VIP, listed without the mute toggle
        room.findViewById(R.id.tt_online_bar_mask).performClick();
        View viewers = popup();
        View bobsRow = (View) awaitView(viewers, "bob").getParent();
        bobsRow.findViewById(R.id.imgMute).performClick();
        assertFalse(bob.await(136, AllowUserS2CAction.class).CanVoice);

        bob.send(193, new SendGift(alice.id, GiftType.GIFT_DUMMY, 1, CurrencyType.CURRENCY_SILVER, null, HEART));
        assertSaid(room, "bob: sent ..."); // the gift
        assertShows(viewers, "+50 gold"); // her gift list

        // carol comes in: bob's VIP row and the others' rows show at once; then she gives two hearts
        backend.state.setBalance(backend.state.addUser("carol", HashUtils.md5Hex("carol-secret")).id, 0, 500, 0);
        OtherDevice carol = new OtherDevice("carol", roomId);
        StartApp.awaitText(room.findViewById(R.id.ttCcu), "3");
        room.findViewById(R.id.tt_online_bar_mask).performClick(); // she looks at her viewers again
        assertListed(viewers, R.id.ttUserVIPView, "bob", "alice", "carol");
        carol.send(193, new SendGift(alice.id, GiftType.GIFT_DUMMY, 2, CurrencyType.CURRENCY_SILVER, null, HEART));
        assertSaid(room, "carol: sent ...");
        assertListed(viewers, R.id.ttGuardianViewList, "carol", "bob"); // the rankings
        assertListed(viewers, R.id.ttDjGiftListView, "carol", "bob"); // her gift list

        room.findViewById(R.id.ttCloseLiveShowButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShows(room, "2\nViewers");
        assertShows(room, "150\nNew gold");
        StartApp.find(room, "OK").performClick();
        screen.pause().stop().destroy();
        assertEquals(Integer.valueOf(alice.id), bob.await(7, LeaveChannelResult.class).UserId);
    }

    /**
     * Bob opens alice's live mobile room, chats and sends her a heart, then leaves: alice's device
     * gets the chat, the gift and bob's leave.
     */
    @Test
    public void viewerWatchesChatsSendsAGiftAndLeaves() throws Exception {
        BackendState.Channel channel = backend.state.addChannel(alice.id, "alice live");
        OtherDevice host = new OtherDevice("alice", channel.id);
        host.send(160, new RequestVideoBroadcastPermission(1, null, null)); // goes live
        StartApp.logIn("bob", "bob-secret");
        // what a home row of the live room opens (ShowListClickListener); the Tencent ids are the
        // ones the DJ's app sends (BroadcastPermissionTask), which the stand-in does not list
        Intent intent = TencentLiveShowActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .groupId(String.valueOf(alice.id)).roomId(String.valueOf(alice.id)).channelId(channel.id)
                .singerName("alice").host(host.channel.getInetAddress().getHostAddress()).port(host.channel.getPort()).get();
        ActivityController<TencentLiveShowActivity_> screen = Robolectric.buildActivity(TencentLiveShowActivity_.class, intent).setup();
        View room = screen.get().getWindow().getDecorView();
        assertSaid(room, "  SYSTEM   Welcome to the show of alice");
        assertShows(room, "alice");
        assertEquals(1, ((ViewPager) room.findViewById(R.id.ttMobileRoomViewPage)).getCurrentItem());
        assertEquals("2", ((TextView) room.findViewById(R.id.ttCcu)).getText().toString());

        ((EditText) room.findViewById(R.id.ttMessageContent)).setText("hello alice");
        room.findViewById(R.id.ttSendButton).performClick();
        assertSaid(room, "bob: hello alice");
        assertListed(room, R.id.ttChatView, "  SYSTEM   Welcome to the show of alice", "bob: hello alice");
        // the chat list holds the welcome tip once, and bob's line
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.ttChatView)).getAdapter().getItemCount());
        room.findViewById(R.id.ttOptionButton).performClick();
        View gifts = popup();
        StartApp.clickableAncestor(awaitView(gifts, "Heart")).performClick();
        StartApp.awaitText(gifts, "1"); // the heart is chosen: one of it, not the free flowers' count
        StartApp.find(gifts, "Gift").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ttConfirmButton).performClick();
        assertSaid(room, "bob: sent ...");
        ByteString said = host.await(17, RecvPublicChat.class).Message;
        assertEquals("hello alice", ProtocolCodec.wire.parseFrom(said.toByteArray(), MultiFormatChatList.class).ChatItems.get(0).Content.utf8());
        assertEquals(Integer.valueOf(HEART), host.await(194, SendGiftResponse.class).NewGiftId);

        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        assertEquals(Integer.valueOf(backend.state.userByName("bob").id), host.await(7, LeaveChannelResult.class).UserId);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void assertShows(View view, String text) throws InterruptedException {
        List<String> shown = StartApp.awaitText(view, text);
        assertTrue(text + " in " + shown, shown.contains(text));
    }

    /**
     * Lets the main looper run until the room's chat list shows the line (or 20 s), scrolled to
     * its newest line as the user scrolls it.
     */
    private static void assertSaid(View room, String line) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; !shown.contains(line) && System.currentTimeMillis() < end; ) {
            StartApp.idle();
            RecyclerView chat = (RecyclerView) room.findViewById(R.id.ttChatView);
            if (chat != null) {
                chat.scrollToPosition(chat.getAdapter().getItemCount() - 1);
                StartApp.idle();
                shown = StartApp.texts(chat);
            }
        }
        // "a " stands for the VIP mark's image (the stand-in makes a silver giver the host's VIP)
        assertTrue(line + " in " + shown, shown.contains(line) || shown.contains("a " + line));
    }

    /** Lets the main looper run until the list in the view shows all the texts at once, unscrolled (or 20 s). */
    private static void assertListed(View view, int listId, String... texts) throws InterruptedException {
        View list = view.findViewById(listId);
        for (String text : texts) {
            StartApp.awaitText(list, text);
        }
        List<String> shown = StartApp.texts(list);
        assertTrue(Arrays.toString(texts) + " at once in " + shown, shown.containsAll(Arrays.asList(texts)));
    }

    /** Lets the main looper run until the view shows the text (or 20 s); gives the text's view. */
    private static View awaitView(View view, String text) throws InterruptedException {
        StartApp.awaitText(view, text);
        return StartApp.find(view, text);
    }

    /**
     * A user on another device: logs in at the stand-in's lobby and joins the channel with the
     * app's own messages and frames, and keeps the frames the channel server sends.
     */
    private final class OtherDevice {
        private final List<ProtocolCodec.Frame> received = Collections.synchronizedList(new ArrayList<ProtocolCodec.Frame>());
        final Socket channel;

        OtherDevice(String name, int channelId) throws IOException {
            channel = StartApp.enter(backend, name, name + "-secret", channelId);
            devices.add(channel);
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = channel.getInputStream();
                        while (true) {
                            received.add(ProtocolCodec.readFrame(in));
                        }
                    } catch (IOException closed) {
                        // the device left
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        void send(int commandId, Message body) throws IOException {
            ProtocolCodec.writeFrame(channel.getOutputStream(), commandId, body);
        }

        /** Says the text in the room, as the app's PublicChatJob does. */
        void chat(String text) throws IOException {
            ByteString content = ByteString.encodeUtf8(text);
            MultiFormatChatList chat = new MultiFormatChatList(Collections.singletonList(new MultiFormatChatItem("text", content)));
            send(16, new PublicChat(ByteString.of(chat.toByteArray()), null, content.size()));
        }

        /** The first frame of that command the channel server sent, waiting for it while the app runs (10 s). */
        <T extends Message> T await(int commandId, Class<T> type) throws Exception {
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; StartApp.idle()) {
                synchronized (received) {
                    for (ProtocolCodec.Frame frame : received) {
                        if (frame.commandId == commandId) {
                            return ProtocolCodec.wire.parseFrom(frame.body, type);
                        }
                    }
                }
            }
            throw new AssertionError("no " + commandId + " in " + received.size() + " frames");
        }
    }
}
