/*
 * Forwards every log call unchanged to the matching Timber static method, passing the message as a
 * format string with its arguments. init does nothing, and Timber drops calls until a tree is
 * planted.
 */
package com.dallavel.mutterfly.utils;

import timber.log.Timber;

public class AppLogger {

    /**
     * Empty body: calling it plants no Timber tree and changes nothing.
     */
    public static void init() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    /**
     * Throwable overloads hand the exception to Timber first, so its stack trace is logged along
     * with the formatted message.
     */
    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }
}
