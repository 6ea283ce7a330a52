/*
 * Reads and writes whole files as byte arrays under a folder named by StorageConfig, inside the
 * app's external or internal files or cache directory. One shared instance holds the application
 * context. Reads, writes and deletes all lock that instance, so they run one at a time. Only the
 * files folder is written here; the cache folder is only read.
 */
package com.ixtefen.android.storage;

import android.content.Context;

import com.logging.core.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Named files of the app, in the folder StorageConfig names. A file that is missing or cannot be
 * read reads as null.
 */
public final class FileStorage {
    private static FileStorage instance;

    private volatile Context context;

    private FileStorage() {
    }

    public static synchronized FileStorage getInstance(Context context) {
        if (instance == null) {
            instance = new FileStorage();
        }
        // Each call replaces the stored context with its application context, so the shared
        // instance never holds a screen; a null context throws here.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public byte[] readFile(String name) {
        return read(new File(folder(false), name));
    }

    /**
     * Reads a file kept in the cache folder, which the system may clear.
     */
    public byte[] readCache(String name) {
        return read(new File(folder(true), name));
    }

    /**
     * @param replace whether an existing file is written over; if false it is kept as it is
     */
    public synchronized boolean writeFile(String name, byte[] data, boolean replace) {
        File file = new File(folder(false), name);
        // With replace false, an existing file is left untouched and false is returned; with true,
        // FileOutputStream truncates the file before writing.
        if (file.exists() && !replace) {
            return false;
        }
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.error("cannot create storage folder %s", dir);
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Logger.error("cannot write %s", name, e);
            return false;
        }
    }

    public synchronized boolean deleteFile(String name) {
        return new File(folder(false), name).delete();
    }

    private File folder(boolean cache) {
        File base;
        // This takes the StorageConfig.class lock, the same lock configure takes, so the external
        // flag and the folder name are read as one pair.
        synchronized (StorageConfig.class) {
            if (cache) {
                base = StorageConfig.external ? context.getExternalCacheDir() : context.getCacheDir();
            } else {
                base = StorageConfig.external ? context.getExternalFilesDir(null) : context.getFilesDir();
            }
            return new File(base, StorageConfig.directory);
        }
    }

    private synchronized byte[] read(File file) {
        // A missing path or a directory reads as null rather than as an error.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.error("cannot read %s", file.getName(), e);
            return null;
        }
    }
}
