/*
 * Uploads the file behind a content Uri to a media server in two phases and reports the outcome on
 * the event hub. execute first secures an upload token, then reads the file three times: once to
 * count its bytes, once to compute an MD5, and once to stream it. An announcement carries the
 * size, the hash and the chunk layout. The reply either says the file is already stored or returns
 * a request id, after which 16384-byte chunks are posted one by one through uploadChunk. Success
 * posts the download URL, and the failure paths inside execute post a null cover-photo event.
 */
package com.ixtefen.android.talktalk.task;

import com.google.gson.JsonObject;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixtefen.android.talktalk.plugin.jobs.TokenJob;
import com.ixtefen.android.talktalk.protocol.RequestToken;
import com.ixtefen.android.talktalk.util.HashUtils;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.logging.core.Logger;
import com.ixtefen.events.bus.EventHub;

public class FileUploadTask extends BaseTask {

    /**
     * Used as the content type of every chunk part, whatever file type was detected.
     */
    private static final MediaType IMAGE_JPG = MediaType.parse("image/jpg");

    /**
     * The endpoint is built in execute and reused by uploadChunk, so uploadChunk works only after
     * execute has set it.
     */
    private HttpUrl httpClient2;

    private JsonParser gson2 = new JsonParser();

    private Uri fileUri;
    /**
     * The byte count from the first pass; it sets both chunknum and filesize in the announcement.
     */
    private int fileSize;
    private String token2;

    public FileUploadTask(Uri uri) {
        super(new Params(5));
        fileUri = uri;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger.error(throwable);
        // Cancelling on any throwable means an IOException from a stream or an HTTP call ends the
        // task after one run, and the throwable is only logged.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void execute() throws IOException {
        // reuse the cached upload token or request a new one
        token2 = pluginSession.getFileToken();
        // The cached token is reused only when it is non-empty and the session still reports it
        // valid; if either check fails, a fresh token is requested.
        if (!TextUtils.isEmpty(token2) && pluginSession.isFileTokenValid()) {
            Logger.debug("use old token " + token2);
        } else {
            RequestToken token = new RequestToken(5);
            if (!new TokenJob(token).isTokenReady()) {
                Logger.error("need upload token");
                fail();
                return;
            }
            // After TokenJob reports the token ready, the token is read again from the session
            // rather than taken from the job.
            token2 = pluginSession.getFileToken();
            Logger.debug("get new token " + token2);
        }

        httpClient2 = new HttpUrl.Builder().scheme("https").host("media.example").addPathSegments("upload").build();

        InputStream input = resolver.openInputStream(fileUri);
        if (input == null) {
            Logger.error("file-upload cannot open the file for measurement");
            fail();
            return;
        }

        // The size is found by reading the whole stream, and the stream is then reopened because
        // it cannot be rewound.
        fileSize = 0;
        byte[] sizeBuf = new byte[8192];
        int read;
        while ((read = input.read(sizeBuf)) != -1) {
            fileSize += read;
        }
        input.close();
        input = resolver.openInputStream(fileUri);
        if (input == null) {
            Logger.error("file-upload cannot open the file for measurement");
            fail();
            return;
        }
        String md5 = HashUtils.md5OfStream(input);
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(fileUri));
        if (TextUtils.isEmpty(ext)) {
            String uri = fileUri.toString();
            int index = uri.lastIndexOf('.');
            if (index + 1 > 0 && index + 1 < uri.length()) ext = uri.substring(index + 1);
        }

        int type = 0;
        // The match ignores case: jpeg and jpg give type 1, png gives 2, and anything else,
        // including a null extension, stays 0.
        switch (ext == null ? "" : ext.toLowerCase(Locale.ENGLISH)) {
            case "jpeg":
            case "jpg":
                type = 1;
                break;
            case "png":
                type = 2;
                break;
        }

        // announce the upload and its chunk layout
        Map<String, String> params = new HashMap<>();
        params.put("sender", String.valueOf(userInfo.getUid()));
        params.put("token", token2);
        params.put("md5", md5);

        Logger.info("file-upload total:%d KB", fileSize / 1024);
        int MAX_CHUNK_SIZE = 16384;
        // Ceiling division: 40000 bytes gives 2 full chunks plus a 7232-byte remainder, so 3
        // chunks; exactly 32768 bytes gives 2, and an empty file gives 0.
        int chunkNum = fileSize / MAX_CHUNK_SIZE + (fileSize % MAX_CHUNK_SIZE != 0 ? 1 : 0);
        params.put("chunknum", String.valueOf(chunkNum));
        params.put("chunksize", String.valueOf(MAX_CHUNK_SIZE));
        params.put("filesize", String.valueOf(fileSize));

        params.put("app", String.valueOf(5));
        params.put("from", String.valueOf(13));
        params.put("type", String.valueOf(type));

        params.put("os", String.valueOf(1));
        params.put("version", "3.1.7");
        params.put("model", Build.MODEL);
        params.put("Remark", "talktalk");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The HashMap decides the order of the form parts, so that order is not fixed.
        for (Map.Entry<String, String> next : params.entrySet()) {
            builder.addFormDataPart(next.getKey(), next.getValue());
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder().url(httpClient2).post(requestBody).build();
        Response response = httpClient.newCall(request).execute();
        // Double quotes become single quotes before parsing; Gson's JsonParser.parse reads
        // leniently and still accepts single-quoted names and strings.
        String reply = response.body().string().replaceAll("\"", "'");
        JsonObject json = gson2.parse(reply).getAsJsonObject();

        if (json.has("ErrorStr")) {
            Logger.error(json.get("ErrorStr").getAsString());
            fail();
            return;
        }

        // Missing keys default to false or to an empty string, which sends the reply on to the
        // request-id check or to failure.
        boolean fileExist = json.has("FileExist") && json.get("FileExist").getAsBoolean();
        String fileName = json.has("FileName") ? json.get("FileName").getAsString() : "";
        String requestId = json.has("RequestID") ? json.get("RequestID").getAsString() : "";

        // the server already has this file
        if (fileExist && !TextUtils.isEmpty(fileName)) {
            notifyUploaded(fileName);
            return;
        }

        // Without a request id, the method falls through to the failure at the end.
        if (!TextUtils.isEmpty(requestId)) {
            byte[] buf = new byte[MAX_CHUNK_SIZE];
            int remaining = buf.length;
            int chunkId = 0;
            ChunkResult last = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            InputStream fileInput = resolver.openInputStream(fileUri);
            if (fileInput == null) {
                Logger.error("file-upload cannot open the file");
                fail();
                return;
            }

            // send every full chunk as soon as it is filled
            int pos;
            try {
                // Each read asks only for the bytes still missing from the current chunk, so once
                // remaining reaches 0 the output stream holds exactly 16384 bytes. Short reads are
                // harmless because the bytes are copied out before the next read overwrites buf.
                while ((pos = fileInput.read(buf, 0, remaining)) != -1) {
                    baos.write(buf, 0, pos);
                    remaining -= pos;

                    if (remaining == 0) {
                        ChunkResult chunk = uploadChunk(requestId, chunkId, baos.toByteArray());
                        // A chunk is accepted only when the reply echoes the same request id and
                        // chunk id; anything else aborts, and the finally block still closes the
                        // file.
                        if (chunk == null || !requestId.equals(chunk.requestId) || chunk.chunkId != chunkId) {
                            baos.close();
                            fail();
                            return;
                        }
                        // Progress uses the index before it is incremented: with 3 chunks, the two
                        // full chunks report 0 and 33, and a trailing partial chunk posts no
                        // progress.
                        notifyProgress(chunkId * 100 / chunkNum);
                        last = chunk;
                        chunkId++;
                        remaining = MAX_CHUNK_SIZE;
                        baos.reset();
                    }
                }
            } finally {
                fileInput.close();
            }

            // Leftover bytes that do not fill a chunk are sent as the final chunk; this reply is
            // checked only for a file name, not for matching ids.
            if (baos.size() > 0) {
                Logger.info("file-upload the last block %d", baos.size());
                last = uploadChunk(requestId, chunkId, baos.toByteArray());
            }
            baos.close();

            // Success needs a file name from the last reply. A null last (a failed final chunk, or
            // no chunk sent at all) or an empty name fails.
            if (last != null && !TextUtils.isEmpty(last.fileName)) {
                notifyUploaded(last.fileName);
            } else {
                Logger.error("file-upload unknown error %s", last);
                fail();
            }
            return;
        }

        Logger.error("file-upload no request id, fail to upload file");
        fail();
    }

    @Override
    protected void onFinish() {
        // Posts the same null cover-photo event that fail() posts.
        fail();
    }

    private ChunkResult uploadChunk(String reqId, int chunkId, byte[] chunk) throws IOException {
        // fixed placeholder file name for the chunk part
        RequestBody aBody = RequestBody.create(IMAGE_JPG, chunk);

        // Each request carries the request id and the chunk index as text, plus the bytes as a
        // file part with a fixed name and the image/jpg type.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("requestID", reqId)
                .addFormDataPart("chunkID", String.valueOf(chunkId))
                .addFormDataPart("file", "abcdef", aBody)
                .build();
        Request request = new Request.Builder().url(httpClient2).post(requestBody).build();
        Response response = httpClient.newCall(request).execute();

        // A reply that is not successful is logged and closed; a successful body is consumed by
        // string(), which also closes it.
        if (response.isSuccessful()) {
            String reply = response.body().string().replaceAll("\"", "'");
            JsonObject json = gson2.parse(reply).getAsJsonObject();
            String requestId = "";
            String fileName = "";
            if (json.has("RequestID")) {
                requestId = json.get("RequestID").getAsString();
            }

            if (json.has("FileName")) {
                fileName = json.get("FileName").getAsString();
            }

            // Only a reply containing ChunkID yields a result; a missing RequestID or FileName
            // becomes an empty string for the caller to judge.
            if (json.has("ChunkID")) {
                int chunkId2 = json.get("ChunkID").getAsInt();
                return new ChunkResult(chunkId2, fileName, requestId);
            }
        } else {
            Logger.error("upload failed %d", response.code());
            response.close();
        }

        return null;
    }

    private void fail() {
        // Failure is signalled by a null payload on the cover-photo event; success posts the URL
        // on that same event.
        EventHub.getInstance().uploadCoverPhotoEvent.with(null).post();
    }

    private void notifyUploaded(String fileName) {
        // The URL is the fixed download path plus the server's file name, and it is stored in
        // appState before listeners are notified.
        String img = "http://media.example/download/" + fileName;
        appState.setCoverPhotoUrl(img);
        EventHub.getInstance().uploadCoverPhotoEvent.with("http://media.example/download/" + fileName).post();
    }

    private void notifyProgress(int progress) {
        EventHub.getInstance().uploadProgressEvent.with(progress).post();
    }

    /**
     * Holds one chunk reply; its toString feeds the error log when the upload ends without a file
     * name.
     */
    private static class ChunkResult {
        final int chunkId;
        final String fileName;
        final String requestId;

        public ChunkResult(int chunkId, String fileName, String requestId) {
            this.chunkId = chunkId;
            this.fileName = fileName;
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "chuck %d file name %s request %s", chunkId, fileName, requestId);
        }
    }
}
