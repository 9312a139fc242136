/*
 * Groups static wrappers that each forward to one Android framework call: registering broadcast
 * receivers with flags, building notification channels and audio focus requests, setting a
 * configuration color mode, tinting menu icons and changing a WebView setting. The class holds no
 * state, so the methods can be called in any order. Each passes its arguments straight through,
 * and where the wrapped call returns a value it is returned unchanged.
 */
package app.download;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.MenuItem;
import android.webkit.WebSettings;

import android.content.BroadcastReceiver;

public abstract class ApiCompat {
    public static void noOp() {}

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }

    public static NotificationChannel createNotificationChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void idle() {}

    /**
     * Works like registerReceiverCompat, except that only senders holding the named Play billing
     * broadcast permission can deliver to this receiver. The null scheduler argument means no
     * Handler is given, so onReceive runs on the main thread.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void setConfigColorMode(Configuration configuration, int colorMode) {
        // Writes the public colorMode field directly on the given configuration object and returns
        // nothing.
        configuration.colorMode = colorMode;
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void setMenuIconTint(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    /**
     * Turns Safe Browsing off for the WebView that owns these settings.
     */
    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
