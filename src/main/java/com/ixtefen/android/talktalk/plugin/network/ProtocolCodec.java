package com.ixtefen.android.talktalk.plugin.network;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Message codec of the lobby and channel connections, and the one place their frame format is
 * written down. A frame is
 * <pre>
 *   int32 big-endian  body length in bytes
 *   int32 big-endian  command id
 *   body              the Wire message, Message.toByteArray()
 * </pre>
 * The backend stand-in reads and writes frames with the same two methods.
 */
public final class ProtocolCodec {

    /** Decoder of every Wire body; the handlers call it under three names. */
    public static final Wire wire = new Wire();
    public static final Wire WIRE = wire;
    public static final Wire parser = wire;

    private ProtocolCodec() {
    }

    /** One received frame: command id and body. */
    public static final class Frame {
        public final int commandId;
        public final byte[] body;

        public Frame(int commandId, byte[] body) {
            this.commandId = commandId;
            this.body = body;
        }
    }

    public static byte[] encode(Message body) {
        return body == null ? new byte[0] : body.toByteArray();
    }

    /** Writes one frame and flushes it. */
    public static void writeFrame(OutputStream out, int commandId, byte[] body) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(body.length);
        data.writeInt(commandId);
        data.write(body);
        data.flush();
    }

    public static void writeFrame(OutputStream out, int commandId, Message body) throws IOException {
        writeFrame(out, commandId, encode(body));
    }

    /** Reads one whole frame; EOFException when the peer closed between frames. */
    public static Frame readFrame(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int length = data.readInt();
        int commandId = data.readInt();
        byte[] body = new byte[length];
        data.readFully(body);
        return new Frame(commandId, body);
    }
}
