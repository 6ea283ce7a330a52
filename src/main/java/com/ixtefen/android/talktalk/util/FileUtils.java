/*
 * Copies the bytes behind a content Uri into a local file with a channel-to-channel transfer.
 * Nested finally blocks close the output and then the input, even when the transfer throws.
 */
package com.ixtefen.android.talktalk.util;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtils {

    public static void copyUriToFile(ContentResolver resolver, Uri from, File to) throws IOException {

        InputStream is = resolver.openInputStream(from);

        try {
            // The cast holds only when the resolver returns a file-backed stream. Any other stream
            // type throws ClassCastException, and the outer finally still closes the input.
            FileInputStream in = (FileInputStream) is;
            FileOutputStream out = new FileOutputStream(to);
            try {
                FileChannel inChannel = in.getChannel();
                FileChannel outChannel = out.getChannel();
                // Requests every byte from position zero up to the channel's size at the time of
                // the call.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                out.close();
            }
        } finally {
            is.close();
        }
    }
}
