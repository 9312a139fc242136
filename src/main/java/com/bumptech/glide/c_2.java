package com.bumptech.glide;

import android.text.format.Formatter;

import downloader.tk.TTApp;

/** The app's ad and download globals that its callers reach under this name. */
public final class c_2 {
    /** When the home native or banner ad was last requested (ms). */
    public static long f;
    /** While true, the download-finished toast is not shown. */
    public static boolean e;
    /** Whether the splash tries an ad before the main screen. */
    public static boolean splashAdEnabled = true;

    private c_2() {
    }

    /** The splash-ad gate. */
    public static boolean n() {
        return splashAdEnabled;
    }

    /** A byte count as a size text, such as "12 MB". */
    public static String L0(long bytes) {
        return Formatter.formatShortFileSize(TTApp.getContext(), bytes);
    }
}
