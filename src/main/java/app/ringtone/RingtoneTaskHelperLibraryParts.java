/*
 * Groups several independent routines that share three untyped fields: kind selects the branch of
 * then(Object), while primary and secondary take a different role in each routine, so an instance
 * is built for one routine and its fields must hold the types that routine casts them to. The
 * routines build pager-indicator styles from expression-based settings, read and write an
 * installation record as JSON in the files directory, run a synchronized linked task queue, decode
 * a response body with Gson, create marker files, route analytics events and continue tasks. The
 * static style methods use no instance state.
 */
package app.ringtone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.e4_2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a0_2;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.vungle.ads.internal.presenter.r_2;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.model.VideoBean;

import billing.BillingState;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import queue.TaskNode;

import app.holders.IndicatorType;
import app.holders.DimensionUnit;
import app.holders.PagerIndicatorSettings;
import app.holders.FixedCornerRadius;
import app.holders.VariableCornerRadius;
import app.holders.CornerRadius;
import app.holders.IndicatorSizeSpec;
import app.holders.CornerRadiusValue;
import app.holders.ActiveSpaceSpec;
import app.holders.SpaceSpec;
import app.holders.IndicatorStyleSource;
import app.holders.DimensionValue;
import app.holders.ViewHolderFactory;
import app.holders.VariableCornerValues;
import app.holders.IndicatorPadding;

import runners.TaskRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import bindings.ClickHandler;
import bindings.ViewPairHolder;
import bindings.PairValue;

import div.view.HostView;

import indicator.CustomRadiusStyle;
import indicator.CircleStyle;
import indicator.FixedItemPlacement;
import indicator.IndicatorParams;
import indicator.ItemPlacement;
import indicator.RadiusSpec;
import indicator.SizeSpec;
import indicator.StretchItemPlacement;

import functions.Function1;
import functions.LazyInitializer;

import http.ResponseBody;

import expressions.ExpressionResolver;
import expressions.ExpressionValue;

import nodes.LinkedNode;

import markers.MarkerFileStore;

import installations.InstallationStore;

import persistence.InstallationData;
import persistence.InstallationStatus;

import analytics.AnalyticsEventReceiver;

import core.CrashReporter;
import prefs.PrefsUtil;
import core.ReportRunnable;

import checks.Checks;

import coroutines.Coroutines;

import files.FileCopier;

import dialogs.AlertDialogBuilder;

import sheets.SelectionDialog;

import insets.WindowInsetsListener;

import callables.CallableTask;

import sources.TaskSource;

import settings.AppSettings;

/**
 * Members of the R8-merged RingtoneTaskHelper that belong to other libraries (DivKit's pager
 * indicator, Firebase Installations and Crashlytics, Gson's Retrofit converter, task queues) and
 * that nothing in the app calls. Moved here whole from RingtoneTaskHelper; this file stays out of
 * the build (named in the README), since those libraries are not served.
 */
public final class RingtoneTaskHelperLibraryParts implements Continuation, SuccessContinuation, TaskRunnable {
    /**
     * Selects the branch of then(Object): 3 sends cached reports, any other value submits a
     * ReportRunnable; the constructors set it to fixed values or pass it through.
     */
    public int kind;
    /**
     * primary and secondary are typed only by the casts in each method, so a non-null value of the
     * wrong type fails with ClassCastException at that cast.
     */
    public Object primary;
    public Object secondary;


    /**
     * Returns a new style at the given scale. A CircleStyle passes its width, height and corner
     * radius, the scale, and its stroke width and color to d_2.g0; a CustomRadiusStyle gets radius
     * times scale, so radius 4 at scale 1.5 gives 6. A non-null maxVisibleItems replaces the value
     * from A0() as the first argument.
     */
    public static com.bumptech.glide.d_2 applyDensityScale(com.bumptech.glide.d_2 shape, float scale, Integer maxVisibleItems) {
        if (shape instanceof CircleStyle) {
            int items = maxVisibleItems != null ? maxVisibleItems.intValue() : shape.A0();
            CircleStyle circle = (CircleStyle) shape;
            RadiusSpec radius = circle.size;
            return com.bumptech.glide.d_2.g0(items, radius.width, radius.height, radius.cornerRadius, scale, circle.strokeWidth, circle.strokeColor);
        }
        // Only these two style types are handled; any other throws a0_2.
        if (!(shape instanceof CustomRadiusStyle)) {
            throw new a0_2();
        }
        int items = maxVisibleItems != null ? maxVisibleItems.intValue() : shape.A0();
        float radius = ((CustomRadiusStyle) shape).size.radius;
        return new CustomRadiusStyle(items, new SizeSpec(radius * scale));
    }

    /**
     * Evaluates each expression of the style source against resolver and passes the results, with
     * multiplier unchanged, to d_2.g0.
     */
    public static CircleStyle resolveIndicatorStyle(IndicatorStyleSource style, DisplayMetrics metrics, ExpressionResolver resolver, ExpressionValue fallbackCount, float multiplier) {
        DimensionUnit unit;
        Integer spacing;
        IndicatorPadding padding = style.border;
        ExpressionValue unitValue;
        // The assignments run left to right and stop at the first null, so a missing border,
        // missing unit expression or null unit all fall back to DP.
        if (padding == null || (unitValue = padding.unit) == null || (unit = (DimensionUnit) unitValue.evaluate(resolver)) == null) {
            unit = DimensionUnit.DP;
        }
        if (style.border != null) {
            ExpressionValue value = style.border.width;
            // The border width is converted with d_2.r2 in the unit found above; without a border
            // or width it stays null.
            spacing = value != null ? com.bumptech.glide.d_2.r2(((Number) value.evaluate(resolver)).longValue(), metrics, unit) : null;
        } else {
            spacing = null;
        }
        ExpressionValue itemCountValue = style.color;
        // The style's own color expression wins; otherwise the caller's fallbackCount is
        // evaluated, which then must not be null.
        int count = ((Number) (itemCountValue != null ? itemCountValue : fallbackCount).evaluate(resolver)).intValue();

        // All three dimensions go through d_2.o2 with the same metrics and resolver.
        float topLeft = com.bumptech.glide.d_2.o2(style.itemWidth, metrics, resolver);
        float topRight = com.bumptech.glide.d_2.o2(style.itemHeight, metrics, resolver);
        float bottomLeft = com.bumptech.glide.d_2.o2(style.cornerRadius, metrics, resolver);

        // With no border both the width and the border color stay null and reach g0 as nulls.
        Float spacingFloat = spacing != null ? Float.valueOf(spacing.intValue()) : null;
        Integer activeSize = null;
        if (style.border != null) {
            ExpressionValue sizeValue = style.border.color;
            // The cast expects the border color expression to yield an Integer.
            activeSize = sizeValue != null ? (Integer) sizeValue.evaluate(resolver) : null;
        }
        return com.bumptech.glide.d_2.g0(count, topLeft, topRight, bottomLeft, multiplier, spacingFloat, activeSize);
    }

    /**
     * Appends to a singly linked list with its head in primary and tail in secondary: the first
     * node becomes both ends, later ones are linked from the old tail. No lock is taken here,
     * unlike enqueue.
     */
    public final void appendNode(LinkedNode node) {
        if (((LinkedNode) this.primary) == null) {
            this.primary = node;
        }
        LinkedNode last = (LinkedNode) this.secondary;
        if (last != null) {
            last.next = node;
        }
        this.secondary = node;
    }

    /**
     * The inactive style is chosen in this order: inactiveShape at scale 1; activeShape at
     * 1/activeScale, so that scaling by activeScale later gives back the active size; minimumShape
     * at 1/minimumScale; then settings.shape. For example, an activeScale of 1.25 gives a multiplier
     * of 0.8. An activeScale of 0 gives an infinite multiplier rather than an exception.
     */
    public final void applyIndicatorStyle(HostView view, ExpressionResolver resolver, PagerIndicatorSettings settings) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        IndicatorStyleSource activeShape = settings.activeShape;
        // Both scales are evaluated once: their reciprocals serve the fallback inactive styles,
        // and the scales themselves derive the active and minimum styles from the inactive one.
        float activeScale = (float) ((Number) settings.activeScale.evaluate(resolver)).doubleValue();
        float minimumScale = (float) ((Number) settings.minimumScale.evaluate(resolver)).doubleValue();
        int animationType = 1;
        ExpressionValue inactiveColor = settings.inactiveColor;
        IndicatorStyleSource inactiveShape = settings.inactiveShape;
        IndicatorStyleSource minimumShape = settings.minimumShape;
        com.bumptech.glide.d_2 inactiveStyle;
        if (inactiveShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            inactiveStyle = resolveIndicatorStyle(inactiveShape, displayMetrics, resolver, inactiveColor, 1.0F);
        } else if (activeShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            inactiveStyle = resolveIndicatorStyle(activeShape, displayMetrics, resolver, inactiveColor, 1 / activeScale);
        } else {
            if (minimumShape != null) {
                Checks.checkExpressionValue(displayMetrics, "metrics");
                inactiveStyle = resolveIndicatorStyle(minimumShape, displayMetrics, resolver, inactiveColor, 1 / minimumScale);
            } else {
                inactiveStyle = null;
            }
            // Reached only when neither inactiveShape nor activeShape exists; inactiveStyle is
            // null here exactly when minimumShape is absent too.
            if (inactiveStyle == null) {
                Checks.checkExpressionValue(displayMetrics, "metrics");
                SpaceSpec shape = settings.shape;
                // A plain shape is either an ActiveSpaceSpec whose rectangle is resolved at scale
                // 1, or an IndicatorSizeSpec whose circle radius builds a CustomRadiusStyle with
                // the inactive color's int value as its first argument; other types throw a0_2.
                if (shape instanceof ActiveSpaceSpec) {
                    inactiveStyle = resolveIndicatorStyle(((ActiveSpaceSpec) shape).rectangle, displayMetrics, resolver, inactiveColor, 1.0F);
                } else {
                    if (!(shape instanceof IndicatorSizeSpec)) {
                        throw new a0_2();
                    }
                    float radius = com.bumptech.glide.d_2.o2(((IndicatorSizeSpec) shape).circle.radius, displayMetrics, resolver);
                    int color = ((Number) inactiveColor.evaluate(resolver)).intValue();
                    inactiveStyle = new CustomRadiusStyle(color, new SizeSpec(radius * 1.0F));
                }
            }
        }
        ExpressionValue activeColor = settings.activeColor;
        com.bumptech.glide.d_2 activeStyle;
        // Without activeShape the inactive style is scaled by activeScale, so a CustomRadiusStyle
        // of radius 4 with activeScale 1.25 gives 5, and activeColor's value, cast to Integer,
        // becomes its first argument.
        if (activeShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            activeStyle = resolveIndicatorStyle(activeShape, displayMetrics, resolver, activeColor, 1.0F);
        } else {
            activeStyle = applyDensityScale(inactiveStyle, activeScale, (Integer) activeColor.evaluate(resolver));
        }
        com.bumptech.glide.d_2 minimumStyle;
        // Without minimumShape the inactive style is scaled by minimumScale, and null for
        // maxVisibleItems keeps its first argument unchanged.
        if (minimumShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            minimumStyle = resolveIndicatorStyle(minimumShape, displayMetrics, resolver, inactiveColor, 1.0F);
        } else {
            minimumStyle = applyDensityScale(inactiveStyle, minimumScale, null);
        }
        IndicatorType animation = (IndicatorType) settings.animation.evaluate(resolver);
        Checks.checkParameter(animation, "<this>");
        // animationType keeps its starting value 1 unless the animation is WORM (2) or SLIDER (3).
        if (animation == IndicatorType.WORM) {
            animationType = 2;
        } else if (animation == IndicatorType.SLIDER) {
            animationType = 3;
        }
        CornerRadius placement = settings.itemsPlacement;
        // Without an explicit placement the items use the fixed form spaced by
        // settings.itemSpacing.
        if (placement == null) {
            placement = new FixedCornerRadius(new CornerRadiusValue(settings.itemSpacing));
        }
        ItemPlacement itemPlacement;
        // The fixed form carries only the spacing in pixels; the variable form also carries a
        // maximum item count.
        if (placement instanceof FixedCornerRadius) {
            DimensionValue spacing = ((FixedCornerRadius) placement).value.spacing;
            Checks.checkExpressionValue(displayMetrics, "metrics");
            float spacingPx = com.bumptech.glide.d_2.m2(spacing, displayMetrics, resolver);
            itemPlacement = new FixedItemPlacement(spacingPx);
        } else {
            if (!(placement instanceof VariableCornerRadius)) {
                throw new a0_2();
            }
            VariableCornerValues values = ((VariableCornerRadius) placement).value;
            DimensionValue spacing = values.spacing;
            Checks.checkExpressionValue(displayMetrics, "metrics");
            float spacingPx = com.bumptech.glide.d_2.m2(spacing, displayMetrics, resolver);
            long maxItems = ((Number) values.maxVisibleItems.evaluate(resolver)).longValue();
            // clamp the long value to the int range
            long high = maxItems >> 31;
            // maxItems >> 31 is 0 or -1 exactly when the value fits in an int; otherwise the sign
            // picks the bound, so 5000000000 becomes Integer.MAX_VALUE while 7 and -1 stay as they
            // are.
            int clamped = high != 0L && high != -1L ? maxItems > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE : (int) maxItems;
            itemPlacement = new StretchItemPlacement(spacingPx, clamped);
        }
        // The view receives all three styles and the placement in one call, after every part is
        // resolved.
        view.setStyle(new IndicatorParams(animationType, activeStyle, inactiveStyle, minimumStyle, itemPlacement));
    }

    /**
     * Decodes a response body with the Gson in primary and the TypeAdapter in secondary, and
     * rejects any body with content after the first JSON value, such as two objects in a row.
     */
    @Override
    public final Object convert(Object value) {
        try {
            ResponseBody body = (ResponseBody) value;
            JsonReader reader = ((Gson) this.primary).newJsonReader(body.charStream());
            Object result;
            try {
                result = ((TypeAdapter) this.secondary).read(reader);
                // After a full read, peek reports END_DOCUMENT; anything else means trailing data.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } finally {
                // Closing in finally releases the body whether the read succeeds or throws.
                body.close();
            }
            return result;
        } catch (Throwable t) {
            // Every failure, checked exceptions included, goes through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Creates an empty file named by the string in primary inside the directory of the
     * MarkerFileStore in secondary; createNewFile leaves an existing file in place, and an
     * IOException is only logged.
     */
    public final void createMarkerFile() {
        try {
            MarkerFileStore store = (MarkerFileStore) this.secondary;
            new File((File) store.directory, (String) this.primary).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
        }
    }

    /**
     * Appends under the instance lock, head in primary and tail in secondary, then wakes threads
     * waiting in takeNext. A null tail beside a non-null head means the two ends disagree, so it
     * throws instead of overwriting the head.
     */
    public final synchronized void enqueue(TaskNode node) {
        TaskNode tail = (TaskNode) this.secondary;
        if (tail != null) {
            tail.next = node;
            this.secondary = node;
        } else {
            if ((TaskNode) this.primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = node;
            this.primary = node;
        }
        notifyAll();
    }

    /**
     * Runs the LazyInitializer in primary on first use and caches the result in secondary. No lock
     * is taken; when the cached value is null the call throws, and a null result from the
     * initializer leads to another run on the next call.
     */
    public final Object getLazyValue() {
        if (this.secondary == null) {
            LazyInitializer initializer = (LazyInitializer) primary;
            this.secondary = initializer.invoke();
        }
        Object value = this.secondary;
        if (value == null) {
            throw new ConcurrentModificationException("Set to null by another thread");
        }
        return value;
    }

    /**
     * The unlocked check skips the lock once the file is known; the second check inside the lock
     * keeps two threads from both building it. A persistence key of abc gives
     * PersistedInstallation.abc.json in the files directory.
     */
    public final File getInstallationFile() {
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    InstallationStore store = (InstallationStore) this.secondary;
                    store.ensureActive();
                    File filesDir = store.context.getFilesDir();
                    String name = "PersistedInstallation." + ((InstallationStore) this.secondary).getPersistenceKey() + ".json";
                    this.primary = new File(filesDir, name);
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Writes the record to a temporary file in the same directory and then renames it onto the
     * installation file, so readers find either the old file or the complete new one. Status is
     * stored as its ordinal, which readInstallation maps back by index.
     */
    public final void saveInstallation(InstallationData data) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", data.fid);
            json.put("Status", data.status.ordinal());
            json.put("AuthToken", data.authToken);
            json.put("RefreshToken", data.refreshToken);
            json.put("TokenCreationEpochInSecs", data.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", data.expiresInSecs);
            json.put("FisError", data.fisError);

            InstallationStore store = (InstallationStore) this.secondary;
            store.ensureActive();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", store.context.getFilesDir());
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                outputStream.write(json.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                tempFile.delete();
                throw e;
            }

            // A failed rename throws, and the outer catch swallows it along with JSON errors, so
            // the call returns normally and the earlier file remains.
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Routes an event by the _o entry of its params: "clx" goes to the receiver in primary,
     * anything else to the one in secondary. An event without a name is dropped, and a missing
     * params bundle becomes an empty one, which routes to secondary.
     */
    public final void onAnalyticsEvent(int eventType, Bundle eventInfo) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", eventType, eventInfo);
        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is on for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = eventInfo.getString("name");
        if (name != null) {
            Bundle params = eventInfo.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = (AnalyticsEventReceiver) this.primary;
            } else {
                listener = (AnalyticsEventReceiver) this.secondary;
            }
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }

    /**
     * Removes and returns the head, or null when the queue is empty; taking the last node also
     * clears the tail, so the next enqueue starts both ends again.
     */
    public final synchronized TaskNode poll() {
        TaskNode task;
        task = (TaskNode) this.primary;
        if (task != null) {
            TaskNode next = task.next;
            this.primary = next;
            if (next == null) {
                this.secondary = null;
            }
        }
        return task;
    }

    /**
     * Waits at most one second, once, and only when the queue is empty; wait releases the lock so
     * enqueue can add meanwhile, and the result is still null if nothing arrived.
     */
    public final synchronized TaskNode takeNext() throws InterruptedException {
        if (this.primary == null) {
            wait(1000L);
        }
        return poll();
    }

    /**
     * Reads the whole installation file into memory in 16 KB chunks and parses it as JSON. A
     * missing file, read error or bad JSON yields an empty object, so each field takes its
     * default: null strings, zero numbers and status index 0.
     */
    public final InstallationData readInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException ignored) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int defaultState = InstallationData.DEFAULT_STATE;
        e4_2 builder = new e4_2();
        builder.f = 0L;
        // The status is first set to ATTEMPT_MIGRATION and then replaced by the stored ordinal.
        builder.l(InstallationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = fid;
        builder.l(InstallationStatus.values()[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.f();
    }

    /**
     * Ignores the finished task and returns what the Callable in primary produces.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.primary).call();
    }

    /**
     * With kind 3, null settings only log a warning and give a completed task; otherwise reports
     * are prepared, sent with the executor in primary, and reportsSent is completed. Any other
     * kind submits a new ReportRunnable carrying the Boolean argument to the worker of the
     * CrashReporter in secondary and returns that task.
     */
    @Override
    public final Task then(Object arg) {
        switch (this.kind) {
            case 3: {
                Task result;
                AppSettings settings = (AppSettings) arg;
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    result = Tasks.forResult(null);
                } else {
                    // All three steps use the CrashReporter reached through the owner of the
                    // ReportRunnable in secondary, in this order, so reportsSent completes only
                    // after send returns.
                    CrashReporter.prepareReports((CrashReporter) ((RingtoneTaskHelper) ((ReportRunnable) secondary).owner).secondary);
                    ((CrashReporter) ((RingtoneTaskHelper) ((ReportRunnable) secondary).owner).secondary).reportSender.send(null, (Executor) primary);
                    ((CrashReporter) ((RingtoneTaskHelper) ((ReportRunnable) secondary).owner).secondary).reportsSent.trySetResult(null);
                    result = Tasks.forResult(null);
                }
                return result;
            }
            default:
                return ((CrashReporter) this.secondary).worker.submit(new ReportRunnable(0, this, (Boolean) arg));
        }
    }

    /**
     * kind 17, holding the view holder in primary and the pair in secondary.
     */
    public RingtoneTaskHelperLibraryParts(ViewPairHolder pairHolder, PairValue pair) {
        this.kind = 17;
        this.primary = pairHolder;
        this.secondary = pair;
    }

    /**
     * The context always goes in primary; only kind 22 also puts a new ViewHolderFactory in
     * secondary, and other kinds leave it null.
     */
    public RingtoneTaskHelperLibraryParts(Context context, int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.primary = context;
            this.secondary = null;
            return;
        }
        this.primary = context;
        this.secondary = new ViewHolderFactory(15);
    }

    /**
     * kind 11, holding the task source in primary.
     */
    public RingtoneTaskHelperLibraryParts(TaskSource source) {
        this.kind = 11;
        this.secondary = android.support.v4.media.a_2.w();
        this.primary = source;
    }

    /**
     * kind 10 for the installation routines: the store sits in secondary and primary stays null
     * until getInstallationFile fills it.
     */
    public RingtoneTaskHelperLibraryParts(InstallationStore store) {
        this.kind = 10;
        this.secondary = store;
    }

    /**
     * kind 18, holding the task that then(Task) calls as a Callable.
     */
    public RingtoneTaskHelperLibraryParts(CallableTask task) {
        this.kind = 18;
        this.primary = task;
    }
}
