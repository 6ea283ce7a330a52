/*
 * Runs its own loop. Each pass polls the shared raw-frame queue for up to 40 ms, feeds any frame
 * it gets to the MediaCodec, and then drains every picture the decoder has ready into the frames
 * queue as an ARGB bitmap. The player reads that queue through peekFrame and pollFrame. codecLock
 * guards codec across run(), prepare() and release(), and release() nulls the codec so the loop
 * ends on its next pass. prepare() has to come before start(), because run() stops at once when it
 * finds no codec.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.nio.ByteBuffer;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Decodes the downloaded VP8 frames (in frame id order, starting at a key frame) into pictures
 * ordered by their stream clock position. prepare() opens the decoder; when it fails the buffer
 * stays unprepared and the player does not start.
 */
public class FrameBuffer extends Thread {
    private static final String MIME_VP8 = "video/x-vnd.on2.vp8";
    /**
     * Microseconds to wait for a free input buffer. If none frees up within 10 ms, queueInput
     * returns and that raw frame is dropped.
     */
    private static final long INPUT_TIMEOUT_US = 10000;

    private final PriorityBlockingQueue<RawFrame> rawFrames;
    /**
     * Pictures ordered by VideoFrame timestamp, so peek and poll always give the earliest one
     * decoded so far.
     */
    private final PriorityBlockingQueue<VideoFrame> frames = new PriorityBlockingQueue<VideoFrame>();
    private final int width;
    private final int height;
    private final Object codecLock = new Object();
    private MediaCodec codec;
    private boolean prepared;
    /**
     * Stays false until the first key frame, and raw frames before it are discarded, since VP8
     * delta frames cannot be decoded without a preceding key frame.
     */
    private boolean keyFrameSeen;
    /**
     * The decoder's output layout. Stride and slice height can be larger than the visible width
     * and height when the decoder pads rows or columns.
     */
    private int outWidth;
    private int outHeight;
    private int outStride;
    private int outSliceHeight;
    private int outColorFormat;

    public FrameBuffer(PriorityBlockingQueue<RawFrame> rawFrames, VideoBroadcastInfo info) {
        super("VideoFrameBuffer");
        this.rawFrames = rawFrames;
        this.width = info.CodecInfo.Width;
        this.height = info.CodecInfo.Height;
        outWidth = width;
        outHeight = height;
        outStride = width;
        outSliceHeight = height;
        // Until the decoder reports a format, assume tightly packed planar I420 at the stream's
        // own size.
        outColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
    }

    public void prepare() {
        synchronized (codecLock) {
            try {
                codec = MediaCodec.createDecoderByType(MIME_VP8);
                codec.configure(MediaFormat.createVideoFormat(MIME_VP8, width, height), null, null, 0);
                codec.start();
                // Only set once start() returns; an exception from createDecoderByType, configure
                // or start lands in the catch and leaves it false.
                prepared = true;
            } catch (Exception e) {
                Logger.error("video decoder - cannot open: %s", e);
                prepared = false;
            }
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            RawFrame raw;
            try {
                // The timed poll wakes the loop even when no input arrives, so output keeps being
                // drained and interruption is checked about every 40 ms.
                raw = rawFrames.poll(40, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                break;
            }
            synchronized (codecLock) {
                if (codec == null) {
                    // The codec is null after release() or a failed prepare(), and the thread then
                    // ends.
                    break;
                }
                try {
                    // raw is null when the poll timed out; that pass only drains output.
                    if (raw != null && (keyFrameSeen || raw.isKeyFrame())) {
                        keyFrameSeen = true;
                        queueInput(raw);
                    }
                    drainOutput();
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the codec is logged and the loop goes on with
                    // the next frame instead of ending the thread.
                    Logger.error("video decoder - error: %s", e);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void queueInput(RawFrame raw) {
        int index = codec.dequeueInputBuffer(INPUT_TIMEOUT_US);
        if (index < 0) {
            return;
        }
        byte[] data = raw.getData();
        ByteBuffer input = codec.getInputBuffers()[index];
        input.clear();
        // A frame larger than the input buffer is cut to the buffer's remaining capacity.
        input.put(data, 0, Math.min(data.length, input.remaining()));
        // The presentation time carries the stream clock in microseconds, and drainOutput divides
        // by 1000 to get it back. For example, syncId 1500 ms becomes 1,500,000 µs and returns as
        // timestamp 1500.
        codec.queueInputBuffer(index, 0, input.position(), raw.getSyncId() * 1000L, 0);
    }

    @SuppressWarnings("deprecation")
    private void drainOutput() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // A timeout of 0 never blocks; the drain ends as soon as no output is ready.
            int index = codec.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                readOutputFormat(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffers()[index];
                // An output buffer of size 0 holds no picture, but it still has to be released
                // below or the codec runs out of output buffers.
                if (info.size > 0) {
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    byte[] yuv = new byte[info.size];
                    output.get(yuv);
                    frames.add(new VideoFrame(info.presentationTimeUs / 1000, toBitmap(yuv)));
                }
                // Released without rendering, because the decoder was configured with no surface.
                codec.releaseOutputBuffer(index, false);
            } else if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return;
            }
        }
    }

    private void readOutputFormat(MediaFormat format) {
        outWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        outHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        // "stride" and "slice-height" may be absent from the format; they then fall back to the
        // visible width and height.
        outStride = format.containsKey("stride") ? format.getInteger("stride") : outWidth;
        outSliceHeight = format.containsKey("slice-height") ? format.getInteger("slice-height") : outHeight;
        // Never let a stride or slice height fall below the visible size, or rows and planes in
        // toBitmap would overlap.
        if (outStride < outWidth) {
            outStride = outWidth;
        }
        if (outSliceHeight < outHeight) {
            outSliceHeight = outHeight;
        }
        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            outColorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        }
    }

    /** I420 (planar) or NV12 (semi-planar) to an ARGB bitmap. */
    private Bitmap toBitmap(byte[] yuv) {
        // Planar layout is a full Y plane, then U and V planes at half stride; semi-planar puts
        // interleaved U,V pairs at full stride after Y. For example, stride 640 and slice height
        // 480 give ySize 307200, U at 307200, and vOffset 307200 + 320*240 = 384000.
        boolean semiPlanar = outColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        int ySize = outStride * outSliceHeight;
        int chromaStride = semiPlanar ? outStride : outStride / 2;
        int vOffset = ySize + (outStride / 2) * (outSliceHeight / 2);
        int[] argb = new int[outWidth * outHeight];
        for (int row = 0; row < outHeight; row++) {
            for (int col = 0; col < outWidth; col++) {
                // Y is offset by 16 and U and V by 128, as in BT.601 limited range.
                int y = at(yuv, row * outStride + col) - 16;
                int u;
                int v;
                if (semiPlanar) {
                    int c = ySize + (row / 2) * chromaStride + (col / 2) * 2;
                    u = at(yuv, c) - 128;
                    v = at(yuv, c + 1) - 128;
                } else {
                    int c = (row / 2) * chromaStride + col / 2;
                    u = at(yuv, ySize + c) - 128;
                    v = at(yuv, vOffset + c) - 128;
                }
                // Fixed-point BT.601 with coefficients scaled by 1024, and >> 10 divides the scale
                // back out. For example, Y 235 with U = V = 128 gives y 219, 1192*219 = 261048,
                // and >> 10 = 254 for each of r, g and b.
                int y1192 = 1192 * Math.max(y, 0);
                int r = clamp((y1192 + 1634 * v) >> 10);
                int g = clamp((y1192 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1192 + 2066 * u) >> 10);
                argb[row * outWidth + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }

    private static int at(byte[] data, int index) {
        // A read past the end of the buffer returns 128, neutral chroma, so a short output buffer
        // gives grey instead of an exception.
        return index < data.length ? data[index] & 0xff : 128;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    public VideoFrame peekFrame() {
        // Returns null while no picture is decoded yet.
        return frames.peek();
    }

    public VideoFrame pollFrame() {
        return frames.poll();
    }

    public void release() {
        synchronized (codecLock) {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException e) {
                    Logger.error("video decoder - stop: %s", e);
                }
                codec.release();
                codec = null;
            }
            prepared = false;
        }
        // Cleared outside the lock, so any pictures not yet shown are dropped on release.
        frames.clear();
    }
}
