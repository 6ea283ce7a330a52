/*
 * Backend stand-in (loopback test server, not part of the app): the HTTP endpoints the app calls
 * (channel search on api.example, the version JSON on cdn.vendor.example, media upload and
 * download on media.example, sign-up and its captcha images on account.example), served with the
 * JDK's HTTP server on loopback. The sign-up's password comes RSA-encrypted for the app's own
 * server, which the stand-in cannot read: the new account takes the password of its first login.
 */
package com.ixtefen.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/** Search, version, upload (announce + chunks, FileUploadTask's protocol), download, sign-up, captcha. */
class HttpEndpoints {

    /** An upload announced and not yet complete. */
    private static final class Upload {
        final String md5;
        final int size;
        final String extension;
        final TreeMap<Integer, byte[]> chunks = new TreeMap<>();

        Upload(String md5, int size, String extension) {
            this.md5 = md5;
            this.size = size;
            this.extension = extension;
        }
    }

    /**
     * The seven segments of a digit (x, y, width, height): top, upper right, lower right, bottom,
     * lower left, upper left, middle.
     */
    private static final int[][] SEGMENTS = {{0, 0, 16, 3}, {13, 0, 3, 16}, {13, 16, 3, 16}, {0, 29, 16, 3},
            {0, 16, 3, 16}, {0, 0, 3, 16}, {0, 15, 16, 3}};
    /** The segments lit for each digit 0 to 9, bit i for SEGMENTS[i]. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final BackendState state;
    private final LobbyServer lobby;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileByMd5 = new HashMap<>();
    private int nextRequest = 1;

    /** The version the JSON names as the newest. */
    private final int versionCode;
    private final String versionName;

    HttpEndpoints(BackendState state, LobbyServer lobby, int port, int versionCode, String versionName) throws IOException {
        this.state = state;
        this.lobby = lobby;
        this.versionCode = versionCode;
        this.versionName = versionName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/channel/search", this::search);
        server.createContext("/talktalk/talktalk_android/talktalk_2.json", this::version);
        server.createContext("/upload", this::upload);
        server.createContext("/download/", this::download);
        server.createContext("/register", this::register);
        server.createContext("/captcha", this::captcha);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    // ---- search ----

    /** Sub-channels whose host's name (name=) or whose title (title=) holds the text. */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        if (state.userOfChannelToken(query.get("token")) == null) {
            reply.addProperty("error", "invalid token");
            json(exchange, reply);
            return;
        }
        String name = lower(query.get("name"));
        String title = lower(query.get("title"));
        int max = query.containsKey("max") ? Integer.parseInt(query.get("max")) : Integer.MAX_VALUE;
        JsonArray result = new JsonArray();
        for (BackendState.Channel channel : state.channels()) {
            for (BackendState.SubChannel sub : state.subChannels(channel)) {
                ChannelsReply.ChannelInfo info = lobby.channelInfo(channel, sub);
                boolean match = name != null && info.SingerName != null && lower(info.SingerName).contains(name)
                        || title != null && info.Title != null && lower(info.Title).contains(title);
                if (match && result.size() < max) {
                    // in the keys the app reads a search result with (its plugin.data.ChannelInfo)
                    com.ixtefen.android.talktalk.plugin.data.ChannelInfo found = new com.ixtefen.android.talktalk.plugin.data.ChannelInfo();
                    found.channelId = info.ChannelId;
                    found.subChannelId = info.SubChannelId;
                    found.title = info.Title;
                    found.userId = info.SingerId;
                    found.nickname = info.SingerName;
                    found.channelIconUrl = info.CoverUrl;
                    result.add(gson.toJsonTree(found));
                }
            }
        }
        reply.add("result", result);
        json(exchange, reply);
    }

    private static String lower(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }

    // ---- version ----

    private void version(HttpExchange exchange) throws IOException {
        JsonObject remote = new JsonObject();
        remote.addProperty("version_code", versionCode);
        remote.addProperty("version_name", versionName);
        JsonObject reply = new JsonObject();
        reply.add("remote_version", remote);
        reply.addProperty("damaged_versions", "");
        reply.addProperty("latest_apk_url", "");
        json(exchange, reply);
    }

    // ---- upload and download ----

    /**
     * The announce (token, md5, filesize, type ...) answers RequestID, or FileExist and FileName
     * for a file already held; each chunk (requestID, chunkID, file) answers RequestID and ChunkID,
     * and the chunk that completes the file also FileName.
     */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        JsonObject reply = new JsonObject();
        synchronized (this) {
            if (parts.containsKey("requestID")) {
                chunk(parts, reply);
            } else {
                announce(parts, reply);
            }
        }
        json(exchange, reply);
    }

    private void announce(Map<String, byte[]> parts, JsonObject reply) {
        if (state.userOfFileToken(text(parts.get("token"))) == null) {
            reply.addProperty("ErrorStr", "invalid token");
            return;
        }
        String md5 = text(parts.get("md5"));
        String known = fileByMd5.get(md5);
        if (known != null) {
            reply.addProperty("FileExist", true);
            reply.addProperty("FileName", known);
            return;
        }
        String type = text(parts.get("type"));
        String extension = "2".equals(type) ? ".png" : "1".equals(type) ? ".jpg" : "";
        String requestId = String.valueOf(nextRequest++);
        uploads.put(requestId, new Upload(md5, Integer.parseInt(text(parts.get("filesize"))), extension));
        reply.addProperty("RequestID", requestId);
    }

    private void chunk(Map<String, byte[]> parts, JsonObject reply) {
        String requestId = text(parts.get("requestID"));
        Upload upload = uploads.get(requestId);
        if (upload == null) {
            reply.addProperty("ErrorStr", "no such request");
            return;
        }
        int chunkId = Integer.parseInt(text(parts.get("chunkID")));
        upload.chunks.put(chunkId, parts.get("file"));
        reply.addProperty("RequestID", requestId);
        reply.addProperty("ChunkID", chunkId);
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] bytes : upload.chunks.values()) {
            whole.write(bytes, 0, bytes.length);
        }
        if (whole.size() >= upload.size) {
            String name = HashUtils.md5OfStream(new ByteArrayInputStream(whole.toByteArray())) + upload.extension;
            files.put(name, whole.toByteArray());
            fileByMd5.put(upload.md5, name);
            uploads.remove(requestId);
            reply.addProperty("FileName", name);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        byte[] file;
        synchronized (this) {
            file = files.get(name);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, name.endsWith(".png") ? "image/png" : "image/jpeg", file);
    }

    // ---- sign-up ----

    /** The form SignUpJob posts (username, password, captcha_key, captcha); answers error_code. */
    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = query(text(readAll(exchange.getRequestBody())));
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code",
                state.register(form.get("username"), form.get("captcha_key"), form.get("captcha")));
        json(exchange, reply);
    }

    /** The captcha image of the key: its code in plain seven-segment digits, black on white, as PNG. */
    private void captcha(HttpExchange exchange) throws IOException {
        String code = state.captchaCode(query(exchange.getRequestURI().getRawQuery()).get("key"));
        BufferedImage image = new BufferedImage(8 + 24 * code.length(), 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        for (int i = 0; i < code.length(); i++) {
            for (int s = 0; s < SEGMENTS.length; s++) {
                if ((DIGITS[code.charAt(i) - '0'] & 1 << s) != 0) {
                    int[] r = SEGMENTS[s];
                    graphics.fillRect(8 + 24 * i + r[0], 8 + r[1], r[2], r[3]);
                }
            }
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    // ---- plumbing ----

    private void json(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(b + "boundary=".length()).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readAll(exchange.getRequestBody());
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2; // boundary and CRLF
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)]; // CRLF before the boundary
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }
}
