// Stand-in control for the AnyThink SDK stand-ins (no SDK class): the fill switch, eCPMs and main-thread delivery.
package com.anythink.core.api;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every load asks {@link #fills()} when it starts: {@link #fill} if a test set it, else the system
 * property {@value #FILL_PROPERTY} ("true" fills). By default nothing fills. No network is used.
 */
public final class StandIn {
    public static final String FILL_PROPERTY = "anythink.fill";

    /** true: every load fills; false: none does; null: the system property decides. */
    public static volatile Boolean fill;

    /** eCPM per placement id; a placement not named here reports 1.0. */
    public static final Map<String, Double> ecpm = new ConcurrentHashMap<>();

    private static Handler main;

    private StandIn() {
    }

    public static boolean fills() {
        Boolean f = fill;
        return f != null ? f : Boolean.getBoolean(FILL_PROPERTY);
    }

    /** Runs the callback later on the main thread, as the SDK delivers its callbacks. */
    public static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    public static ATAdInfo adInfo(String placementId) {
        Double e = placementId == null ? null : ecpm.get(placementId);
        return new ATAdInfo(placementId, e != null ? e : 1.0);
    }

    /** The plain placeholder image of every filled ad: a grey square, drawn locally. */
    public static Drawable placeholder() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0xFFBDBDBD);
        d.setSize(120, 120);
        return d;
    }

    public static AdError noFill(String placementId) {
        return new AdError("4001", "no fill for placement " + placementId);
    }
}
