package com.ixtefen.android.talktalk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinMicQueueRequest;
import com.ixtefen.android.talktalk.protocol.LoginInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.ixtefen.backend.Backend;
import com.ixtefen.backend.BackendState;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start command (README, "Start"): the backend stand-in on loopback, the app pointed at it,
 * and the app's launcher under Robolectric; prints what the screen shows. Not a test of its own
 * (Surefire runs it only when named: {@code mvn -B -q test -Dtest=StartApp}); the other tests
 * use its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend(0, 0, 118, "2.1.6").start();
        try {
            backend.pointAppHere();
            System.out.println("backend stand-in: " + backend.lobbyAddress());
            networkUp();
            Activity launcher = launch();
            System.out.println("screen of " + launcher.getClass().getSimpleName() + ":");
            for (String text : texts(launcher.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Does the host's part: the package gets a signature, as an installed debug build has one
     * (a debug certificate's kind, not the release one the launcher's check wants).
     */
    static void signAsADebugBuild() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] {new Signature("CN=Android Debug,O=Android,C=US".getBytes())};
    }

    /**
     * Does the host's part for the network: a device holds the last connectivity broadcast
     * (sticky), which the app's network receiver gets as soon as it registers.
     */
    static void networkUp() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Starts the launcher as the home screen would, and lets the main looper run. */
    static SplashActivity_ launch() {
        signAsADebugBuild();
        SplashActivity_ launcher = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /** The texts of the shown text views, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text view under the view that shows that text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or the nearest parent that takes clicks. */
    public static View clickableAncestor(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Logs in on the login screen as the user types it, and gives the screen the login opened
     * (null if none within 20 s).
     */
    public static Intent logIn(String name, String password) throws InterruptedException {
        networkUp();
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.usernameInput.setText(name);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return awaitNextActivity(login);
    }

    /** Lets the main looper run until the activity starts another screen (or 20 s); gives its intent. */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Lets the main looper run until the view shows the text (or 20 s); gives the texts shown. */
    public static List<String> awaitText(View view, String text) throws InterruptedException {
        List<String> texts = texts(view);
        for (long end = System.currentTimeMillis() + 20000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            idle();
            texts = texts(view);
        }
        return texts;
    }

    /**
     * Ends a test's connections: lets the app's requests in flight get their replies first (an
     * unanswered one would time out later, in another test), then gives the next test's
     * application fresh connections, since their handlers keep the session store (and so the
     * channel token) of the application they first served.
     */
    public static void closeConnections() throws Exception {
        awaitReplies(ConnectionManager.getInstance());
        ConnectionManager.getInstance().disconnect();
        useConnections(new ConnectionManager());
    }

    /** Lets the requests in flight on these connections get their replies (10 s at most). */
    public static void awaitReplies(ConnectionManager manager) throws Exception {
        Map<?, ?> awaited = awaitedReplies(manager);
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10000; quiet < 20 && System.currentTimeMillis() < end; ) {
            idle();
            synchronized (awaited) {
                quiet = awaited.isEmpty() ? quiet + 1 : 0;
            }
        }
    }

    /** The replies the app's connections await, by name (their timeouts); lock it to read it. */
    public static Map<?, ?> awaitedReplies() throws Exception {
        return awaitedReplies(ConnectionManager.getInstance());
    }

    private static Map<?, ?> awaitedReplies(ConnectionManager manager) throws Exception {
        Field field = ConnectionManager.class.getDeclaredField("timeouts");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(manager);
    }

    /** Makes the manager the app's connections: its singleton and the one AppContext hands out. */
    public static void useConnections(ConnectionManager manager) throws Exception {
        Field instance = ConnectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, manager);
        Field held = AppContext.class.getDeclaredField("connectionManager");
        held.setAccessible(true);
        held.set(AppContext.getInstance(), manager);
    }

    /** Lets the main looper run once, then waits a little for the app's other threads. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /**
     * A user on her own device: logs in at the lobby and joins the channel with the app's own
     * messages; gives her connection to the channel server.
     */
    public static Socket enter(Backend backend, String name, String password, int channelId) throws IOException {
        String token = askLobby(backend, 2, new LoginInfo.Builder().Name(name).Password(HashUtils.md5Hex(password))
                .ClientType(Constants.CLIENT_TYPE).MachineId(name).SoftwareVersion(118).build(), 48, RequestTokenResult.class).Token;
        ChannelEndPointInfo endPoint = askLobby(backend, 27, new RequestChannelEndPoint(channelId, false), 27,
                ChannelEndPointInfo.class);
        Socket room = new Socket(endPoint.TcpIP, endPoint.TcpPort);
        ProtocolCodec.writeFrame(room.getOutputStream(), 1, new JoinChannel.Builder().Token(token).ChannelId(channelId).build());
        return room;
    }

    /**
     * A host on her own device: enters her channel and takes the mic, which makes it live while
     * the returned connection stays open.
     */
    static Socket sing(Backend backend, String name, String password, BackendState.Channel channel) throws IOException {
        Socket room = enter(backend, name, password, channel.id);
        ProtocolCodec.writeFrame(room.getOutputStream(), 80, new JoinMicQueueRequest());
        await(room, 64);
        return room;
    }

    /**
     * Another client's request to the backend's lobby, as another device sends it: one request on
     * a connection of its own; gives the body of the first reply of that command.
     */
    public static <T extends Message> T askLobby(Backend backend, int commandId, Message request, int replyId,
            Class<T> reply) throws IOException {
        String[] address = backend.lobbyAddress().split(":");
        try (Socket lobby = new Socket(address[0], Integer.parseInt(address[1]))) {
            ProtocolCodec.writeFrame(lobby.getOutputStream(), commandId, request);
            return ProtocolCodec.wire.parseFrom(await(lobby, replyId), reply);
        }
    }

    /** Reads frames until one of that command comes; gives its body. */
    private static byte[] await(Socket socket, int commandId) throws IOException {
        ProtocolCodec.Frame frame;
        do {
            frame = ProtocolCodec.readFrame(socket.getInputStream());
        } while (frame.commandId != commandId);
        return frame.body;
    }
}
