package com.ixtefen.android.storage;

/**
 * Where FileStorage keeps its files: a folder of the app's external or internal files directory.
 */
public final class StorageConfig {
    static boolean external = false;
    static String directory = "storage";

    private StorageConfig() {
    }

    public static synchronized void configure(boolean useExternalStorage, String directoryName) {
        external = useExternalStorage;
        directory = directoryName;
    }
}
