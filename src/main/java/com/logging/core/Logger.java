package com.logging.core;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logger. Messages go to android.util.Log under the package name given to init.
 * A message with arguments is a String.format pattern; a Throwable as the last argument is also
 * logged with its stack trace.
 */
public final class Logger {

    /**
     * Whether debug-level messages are written; the application turns them off at start.
     */
    public static boolean verbose = true;

    private static String tag = "TalkTalk";

    private Logger() {
    }

    public static void init(Context context) {
        tag = context.getPackageName();
    }

    public static void debug(String message, Object... args) {
        if (verbose) {
            print(Log.DEBUG, message, args);
        }
    }

    public static void d(String message, Object... args) {
        debug(message, args);
    }

    public static void info(String message, Object... args) {
        print(Log.INFO, message, args);
    }

    public static void i(String message, Object... args) {
        info(message, args);
    }

    public static void warn(String message, Object... args) {
        print(Log.WARN, message, args);
    }

    public static void log(String message, Object... args) {
        warn(message, args);
    }

    public static void log(Throwable throwable) {
        print(Log.WARN, null, throwable);
    }

    public static void error(String message, Object... args) {
        print(Log.ERROR, message, args);
    }

    public static void e(String message, Object... args) {
        error(message, args);
    }

    public static void error(Throwable throwable) {
        print(Log.ERROR, null, throwable);
    }

    public static void e(Throwable throwable) {
        error(throwable);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    private static void print(int priority, String message, Object... args) {
        String text = message;
        if (message != null && args.length > 0) {
            try {
                text = String.format(Locale.ENGLISH, message, args);
            } catch (IllegalFormatException e) {
                // A logger never throws: the pattern is written as it is, followed by the arguments.
                text = message + " " + Arrays.toString(args);
            }
        }
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            Throwable throwable = (Throwable) args[args.length - 1];
            text = (text == null ? "" : text + "\n") + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, text == null ? "null" : text);
    }
}
