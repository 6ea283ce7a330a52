package com.ixtefen.android.talktalk.media.av.video;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Decodes the broadcaster's VP8 frames as they are completed and keeps the pictures, in
 * timestamp order, for the render task. Decoding starts at the first key frame. At most
 * MAX_FRAMES pictures are kept; the oldest go first.
 */
public class FrameBuffer extends Thread {

    private static final String MIME_VP8 = "video/x-vnd.on2.vp8";
    private static final int MAX_FRAMES = 30;
    private static final long DEQUEUE_TIMEOUT_US = 10000;

    private final PriorityBlockingQueue<RawFrame> frameQueue;
    private final PriorityBlockingQueue<VideoFrame> pictures = new PriorityBlockingQueue<VideoFrame>();
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private final Object codecLock = new Object();
    private MediaCodec decoder;
    private volatile boolean prepared;
    private boolean keyFrameSeen;
    private int width;
    private int height;
    private int stride;
    private int sliceHeight;
    private int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

    public FrameBuffer(PriorityBlockingQueue<RawFrame> frameQueue, VideoBroadcastInfo info) {
        this.frameQueue = frameQueue;
        this.width = info.CodecInfo.Width;
        this.height = info.CodecInfo.Height;
        this.stride = width;
        this.sliceHeight = height;
    }

    /** Sets up the decoder; isPrepared tells whether it could be. */
    public void prepare() {
        synchronized (codecLock) {
            try {
                decoder = MediaCodec.createDecoderByType(MIME_VP8);
                decoder.configure(MediaFormat.createVideoFormat(MIME_VP8, width, height), null, null, 0);
                decoder.start();
                prepared = true;
            } catch (IOException | RuntimeException e) {
                releaseDecoder();
            }
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            RawFrame frame;
            try {
                frame = frameQueue.take();
            } catch (InterruptedException e) {
                break;
            }
            synchronized (codecLock) {
                if (!prepared) {
                    break;
                }
                decode(frame);
            }
        }
    }

    /** The earliest decoded picture, left in the buffer. */
    public VideoFrame peekFrame() {
        return pictures.peek();
    }

    /** The earliest decoded picture, taken out of the buffer. */
    public VideoFrame pollFrame() {
        return pictures.poll();
    }

    public void release() {
        synchronized (codecLock) {
            releaseDecoder();
        }
        pictures.clear();
    }

    private void releaseDecoder() {
        prepared = false;
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            decoder.release();
            decoder = null;
        }
    }

    private void decode(RawFrame frame) {
        if (!keyFrameSeen && !frame.isKeyFrame()) {
            return;
        }
        keyFrameSeen = true;
        int input = decoder.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
        if (input >= 0) {
            byte[] data = frame.getData();
            ByteBuffer buffer = decoder.getInputBuffer(input);
            buffer.clear();
            buffer.put(data);
            decoder.queueInputBuffer(input, 0, data.length, frame.getSyncId() * 1000L, 0);
        }
        int output;
        while ((output = decoder.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                readFormat(decoder.getOutputFormat());
            } else if (output >= 0) {
                ByteBuffer picture = decoder.getOutputBuffer(output);
                if (picture != null && bufferInfo.size > 0) {
                    keep(new VideoFrame(bufferInfo.presentationTimeUs / 1000, toBitmap(picture)));
                }
                decoder.releaseOutputBuffer(output, false);
            }
        }
    }

    private void readFormat(MediaFormat format) {
        width = format.getInteger(MediaFormat.KEY_WIDTH);
        height = format.getInteger(MediaFormat.KEY_HEIGHT);
        stride = format.containsKey(MediaFormat.KEY_STRIDE) ? format.getInteger(MediaFormat.KEY_STRIDE) : width;
        sliceHeight = format.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? format.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : height;
        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        }
    }

    private void keep(VideoFrame picture) {
        pictures.add(picture);
        while (pictures.size() > MAX_FRAMES) {
            pictures.poll();
        }
    }

    /** YUV 4:2:0, planar or with interleaved chroma (semi-planar), to an ARGB picture. */
    private Bitmap toBitmap(ByteBuffer yuv) {
        int[] argb = new int[width * height];
        boolean semiPlanar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        int base = yuv.position();
        int chromaStart = base + stride * sliceHeight;
        int chromaStride = semiPlanar ? stride : stride / 2;
        int vPlane = chromaStart + chromaStride * (sliceHeight / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = yuv.get(base + y * stride + x) & 0xff;
                int u;
                int v;
                if (semiPlanar) {
                    int c = chromaStart + (y / 2) * chromaStride + (x / 2) * 2;
                    u = yuv.get(c) & 0xff;
                    v = yuv.get(c + 1) & 0xff;
                } else {
                    int c = (y / 2) * chromaStride + x / 2;
                    u = yuv.get(chromaStart + c) & 0xff;
                    v = yuv.get(vPlane + c) & 0xff;
                }
                argb[y * width + x] = yuvToArgb(lum, u - 128, v - 128);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int yuvToArgb(int y, int u, int v) {
        int r = clamp(y + (int) (1.402f * v));
        int g = clamp(y - (int) (0.344f * u + 0.714f * v));
        int b = clamp(y + (int) (1.772f * u));
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
