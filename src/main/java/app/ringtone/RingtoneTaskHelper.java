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
 * Each instance serves one role, chosen by the constructor used. Which objects primary and
 * secondary hold depends on that role, and every method casts them to the types its role stores.
 * Calling a method on an instance built for another role fails with ClassCastException. The kind
 * value is read only by then(Object).
 */
public final class RingtoneTaskHelper implements Continuation, SuccessContinuation, TaskRunnable {
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * The second argument is ignored, so primary and secondary stay null.
     */
    public RingtoneTaskHelper(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Blocks until this process holds an exclusive lock on the file in the app's files directory,
     * shared with other processes of the app. On any failure it logs and returns null, so callers
     * must carry on without the lock. The result must later be passed to releaseLock.
     */
    public static RingtoneTaskHelper acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            // Across processes this waits. Within one process, a second lock on the same file
            // throws OverlappingFileLockException instead, which ends in the catch below.
            lock = channel.lock();
            // The channel goes into primary and the lock into secondary; releaseLock reads them in
            // that order.
            return new RingtoneTaskHelper(channel, lock, 9);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            // The channel is set only once getChannel has run. If the RandomAccessFile constructor
            // itself failed, nothing is left open here.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Only CircleStyle and CustomRadiusStyle are handled; any other shape throws. The leading int
     * is the override when it is given, otherwise the shape's own A0() value.
     */
    public static com.bumptech.glide.d_2 applyDensityScale(com.bumptech.glide.d_2 shape, float scale, Integer maxVisibleItems) {
        if (shape instanceof CircleStyle) {
            int items = maxVisibleItems != null ? maxVisibleItems.intValue() : shape.A0();
            CircleStyle circle = (CircleStyle) shape;
            RadiusSpec radius = circle.size;
            return com.bumptech.glide.d_2.g0(items, radius.width, radius.height, radius.cornerRadius, scale, circle.strokeWidth, circle.strokeColor);
        }
        if (!(shape instanceof CustomRadiusStyle)) {
            throw new a0_2();
        }
        int items = maxVisibleItems != null ? maxVisibleItems.intValue() : shape.A0();
        float radius = ((CustomRadiusStyle) shape).size.radius;
        // For example, a radius of 4 with scale 1.5 gives 6.
        return new CustomRadiusStyle(items, new SizeSpec(radius * scale));
    }

    /**
     * Resolves one shape block. The unit falls back to DP, the border width becomes an Integer
     * through r2 (or null), and the multiplier goes through to g0 unchanged.
     */
    public static CircleStyle resolveIndicatorStyle(IndicatorStyleSource style, DisplayMetrics metrics, ExpressionResolver resolver, ExpressionValue fallbackCount, float multiplier) {
        DimensionUnit unit;
        Integer spacing;
        IndicatorPadding padding = style.border;
        ExpressionValue unitValue;
        // The short-circuit gives DP when the border is absent, its unit is absent, or the unit
        // evaluates to null.
        if (padding == null || (unitValue = padding.unit) == null || (unit = (DimensionUnit) unitValue.evaluate(resolver)) == null) {
            unit = DimensionUnit.DP;
        }
        if (style.border != null) {
            ExpressionValue value = style.border.width;
            spacing = value != null ? com.bumptech.glide.d_2.r2(((Number) value.evaluate(resolver)).longValue(), metrics, unit) : null;
        } else {
            spacing = null;
        }
        ExpressionValue itemCountValue = style.color;
        // style.color takes precedence over fallbackCount. The value must evaluate to a Number,
        // and if both are null this throws.
        int count = ((Number) (itemCountValue != null ? itemCountValue : fallbackCount).evaluate(resolver)).intValue();

        // Item width, item height and corner radius, in that order, each go through o2 despite the
        // local names.
        float topLeft = com.bumptech.glide.d_2.o2(style.itemWidth, metrics, resolver);
        float topRight = com.bumptech.glide.d_2.o2(style.itemHeight, metrics, resolver);
        float bottomLeft = com.bumptech.glide.d_2.o2(style.cornerRadius, metrics, resolver);

        Float spacingFloat = spacing != null ? Float.valueOf(spacing.intValue()) : null;
        Integer activeSize = null;
        if (style.border != null) {
            ExpressionValue sizeValue = style.border.color;
            // The cast requires an Integer or null; a Long result would throw ClassCastException.
            activeSize = sizeValue != null ? (Integer) sizeValue.evaluate(resolver) : null;
        }
        return com.bumptech.glide.d_2.g0(count, topLeft, topRight, bottomLeft, multiplier, spacingFloat, activeSize);
    }

    /**
     * primary is the head and secondary the tail. The first node becomes the head, and each later
     * one is linked after the current tail.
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
     * at minimumScale; then settings.shape. For example, an activeScale of 1.25 gives a multiplier
     * of 0.8. An activeScale of 0 gives an infinite multiplier rather than an exception.
     */
    public final void applyIndicatorStyle(HostView view, ExpressionResolver resolver, PagerIndicatorSettings settings) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        IndicatorStyleSource activeShape = settings.activeShape;
        float activeScale = (float) ((Number) settings.activeScale.evaluate(resolver)).doubleValue();
        float minimumScale = (float) ((Number) settings.minimumScale.evaluate(resolver)).doubleValue();
        // Any animation other than WORM or SLIDER keeps type 1.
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
                inactiveStyle = resolveIndicatorStyle(minimumShape, displayMetrics, resolver, inactiveColor, minimumScale);
            } else {
                inactiveStyle = null;
            }
            if (inactiveStyle == null) {
                Checks.checkExpressionValue(displayMetrics, "metrics");
                SpaceSpec shape = settings.shape;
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
        if (activeShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            activeStyle = resolveIndicatorStyle(activeShape, displayMetrics, resolver, activeColor, 1.0F);
        } else {
            // Without an activeShape, the active style is the inactive one scaled by activeScale,
            // with the evaluated activeColor as its leading int. That expression must yield an
            // Integer or null.
            activeStyle = applyDensityScale(inactiveStyle, activeScale, (Integer) activeColor.evaluate(resolver));
        }
        com.bumptech.glide.d_2 minimumStyle;
        if (minimumShape != null) {
            Checks.checkExpressionValue(displayMetrics, "metrics");
            minimumStyle = resolveIndicatorStyle(minimumShape, displayMetrics, resolver, inactiveColor, 1.0F);
        } else {
            // The minimum style keeps the inactive style's leading int because null is passed.
            minimumStyle = applyDensityScale(inactiveStyle, minimumScale, null);
        }
        IndicatorType animation = (IndicatorType) settings.animation.evaluate(resolver);
        Checks.checkParameter(animation, "<this>");
        if (animation == IndicatorType.WORM) {
            animationType = 2;
        } else if (animation == IndicatorType.SLIDER) {
            animationType = 3;
        }
        // When no placement is given, a fixed placement built from itemSpacing is used.
        CornerRadius placement = settings.itemsPlacement;
        if (placement == null) {
            placement = new FixedCornerRadius(new CornerRadiusValue(settings.itemSpacing));
        }
        ItemPlacement itemPlacement;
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
            // maxItems >> 31 is 0 or -1 exactly when the value fits in an int. For example,
            // 3_000_000_000 >> 31 is 1, so the result becomes Integer.MAX_VALUE, while -5 >> 31 is
            // -1 and -5 is kept as is.
            int clamped = high != 0L && high != -1L ? maxItems > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE : (int) maxItems;
            itemPlacement = new StretchItemPlacement(spacingPx, clamped);
        }
        view.setStyle(new IndicatorParams(animationType, activeStyle, inactiveStyle, minimumStyle, itemPlacement));
    }

    /**
     * primary is the Gson instance and secondary the TypeAdapter. Exactly one JSON value must fill
     * the body, and trailing content is an error. The body is closed on success and on failure,
     * and checked exceptions leave unchanged through rethrow.
     */
    @Override
    public final Object convert(Object value) {
        try {
            ResponseBody body = (ResponseBody) value;
            JsonReader reader = ((Gson) this.primary).newJsonReader(body.charStream());
            Object result;
            try {
                result = ((TypeAdapter) this.secondary).read(reader);
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } finally {
                body.close();
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * primary is the file name and secondary the store. An existing marker is left as it is, and
     * an IOException is logged, not thrown.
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
     * primary is the head and secondary the tail, and both are null or both set. A tail missing
     * while a head is present means the list is corrupt. notifyAll wakes any thread blocked in
     * takeNext. The node's own next field is not cleared, so a node that already links onward
     * brings its chain along.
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
     * primary is the initializer and secondary the cached value. The initializer runs whenever the
     * cache is null. If it returns null, the call throws instead of returning null.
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
     * Double-checked lazy creation of PersistedInstallation.<key>.json in the files directory.
     * ensureActive runs before the store's context is used.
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
     * The JSON is written to a temp file in the same directory and then renamed over the target,
     * so a reader sees either the old file or the complete new one. Status is stored as its
     * ordinal; reordering InstallationStatus changes the meaning of files already saved. Failures
     * are dropped silently.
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
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(json.toString().getBytes("UTF-8"));
            outputStream.close();

            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Events with no name are dropped. Params whose _o equals clx go to the primary listener, and
     * all others go to the secondary, including events without params, which are treated as an
     * empty bundle. A null listener drops the event. Level 2 is Log.VERBOSE, but the message is
     * formatted even when it is not logged.
     */
    public final void onAnalyticsEvent(int eventType, Bundle eventInfo) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", eventType, eventInfo);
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
     * Removes and returns the head, or returns null when the list is empty. Clearing the tail when
     * the last node leaves keeps the both-null-or-both-set rule that enqueue checks.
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
     * Waits at most one second, and only once, so this can return null on timeout or a spurious
     * wakeup; callers must loop. wait releases the monitor so enqueue can run meanwhile.
     */
    public final synchronized TaskNode takeNext() throws InterruptedException {
        if (this.primary == null) {
            wait(1000L);
        }
        return poll();
    }

    /**
     * A missing file, a read error or bad JSON all yield an empty object. Every field then takes
     * its default: null strings, status 0 and zero times. The bytes are decoded with the platform
     * default charset, which is UTF-8 on Android and matches what saveInstallation writes.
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
        builder.l(InstallationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = fid;
        // A stored status outside the enum's range throws ArrayIndexOutOfBoundsException, which is
        // not caught here.
        builder.l(InstallationStatus.values()[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.f();
    }

    /**
     * secondary holds the lock and primary the channel, as stored by acquireCrossProcessLock. The
     * lock is released before the channel closes.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * primary is the activity and secondary the VideoBean. The music file is copied to the
     * ringtone path, and a MediaStore audio row with the matching display name is reused or
     * created. That row then becomes the default ringtone. An existing row is reused as it is,
     * without its audio being rewritten.
     */
    public final void setAsRingtone() {
        try {
            Context context = (Activity) this.primary;
            String video_id = ((VideoBean) this.secondary).getVideo_id();
            Checks.checkParameter(context, "context");
            Checks.checkParameter(video_id, "videoId");
            File file = new File(context.getExternalFilesDir(null), video_id.concat("/music.mp3"));
            File parentFile = file.getParentFile();
            boolean z = false;
            if (parentFile != null && parentFile.exists()) {
                z = true;
            }
            if (!z) {
                File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
            }
            String music_name = ((VideoBean) this.secondary).getMusic_name();
            Checks.checkParameter(context, "context");
            FileCopier.copyTo(file, BillingState.getRingtoneFile(), true, 4);

            String displayName = "Tk_ringtone-" + music_name + ".mp3";
            Uri collection;
            // From API 29 the primary external volume is addressed by name; older versions use the
            // legacy external content URI.
            if (Build.VERSION.SDK_INT >= 29) {
                collection = MediaStore.Audio.Media.getContentUri("external_primary");
            } else {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            Cursor cursor = context.getContentResolver().query(collection, new String[]{"_id", "_display_name"}, "_display_name = ?", new String[]{displayName}, null);
            Uri uriFound = null;
            if (cursor != null) {
                Closeable closeable = (Closeable) cursor;
                try {
                    Cursor cur = (Cursor) closeable;
                    if (cur.moveToFirst()) {
                        long id = cur.getLong(cur.getColumnIndexOrThrow("_id"));
                        uriFound = ContentUris.withAppendedId(collection, id);
                    }
                    Coroutines.closeFinally(closeable, null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        Coroutines.closeFinally(closeable, th);
                    }
                }
            }

            if (uriFound != null) {
                // This needs the app's permission to write system settings; otherwise a
                // SecurityException is rethrown.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uriFound);
                Checks.showToast(R.string.set_ringtone_success);
            } else {
                FileInputStream fin = new FileInputStream(BillingState.getRingtoneFile());
                ContentValues values = new ContentValues();
                values.put("_display_name", displayName);
                values.put("mime_type", "audio/mp3");
                values.put("is_ringtone", Boolean.TRUE);

                Uri inserted;
                if (Build.VERSION.SDK_INT >= 29) {
                    inserted = MediaStore.Audio.Media.getContentUri("external_primary");
                } else {
                    inserted = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // If the insert fails, uriFound stays null, so no ringtone is set and no toast is
                // shown.
                try {
                    uriFound = context.getContentResolver().insert(inserted, values);
                } catch (Exception e) {
                    e.printStackTrace();
                    uriFound = null;
                }

                if (uriFound != null) {
                    OutputStream os = context.getContentResolver().openOutputStream(uriFound);
                    if (os != null) {
                        Closeable closeable = (Closeable) os;
                        try {
                            OutputStream out = (OutputStream) closeable;
                            byte[] buffer = new byte[1024];
                            int len;
                            // The loop copies 1 KB chunks until read returns -1 at end of file.
                            while ((len = fin.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                            }
                            fin.close();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Coroutines.closeFinally(closeable, th);
                            }
                        }
                        Coroutines.closeFinally(closeable, null);
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uriFound);
                    Checks.showToast(R.string.set_ringtone_success);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This acts only when secondary is set and the view has window focus. If the view is not shown
     * but still holds focus, focus moves to the root with direction 33, which is View.FOCUS_UP.
     */
    public final void checkWindowFocus() {
        if (this.secondary != null && ((View) this.primary).hasWindowFocus()) {
            View view = (View) this.primary;
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            if (view.isShown()) {
                view.requestFocus();
            } else if (view.hasFocus()) {
                View rootView = view.getRootView();
                if (rootView != null) {
                    rootView.requestFocus(33);
                }
            }
        }
    }

    public final void showSetRingtoneDialog() {
        ATInterstitialAutoAd.entryAdScenario("PLACEMENT_ID", "s_inter_set_ringtone");
        String string = ((Activity) this.primary).getString(R.string.watch_ad_to_set_ringtone);
        Checks.checkExpressionValue(string, "getString(...)");
        boolean z = false;
        // A state of -1 means not yet computed. It is derived once from preferences and cached as
        // 1 or 0, and premium users get the confirm message instead of the ad message.
        if (BillingState.state == -1) {
            if (PrefsUtil.getBoolean("tk_life_time") || PrefsUtil.isSubscribed() || PrefsUtil.isPremium()) {
                BillingState.state = 1;
            } else {
                BillingState.state = 0;
            }
            z = BillingState.state == 1;
        } else if (BillingState.state == 1) {
            z = true;
        }
        if (z) {
            string = ((Activity) this.primary).getString(R.string.sure_to_set_the_ringtone);
            Checks.checkExpressionValue(string, "getString(...)");
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((Activity) this.primary);
        androidx.appcompat.app.h_2 params = alertDialogBuilder.a;
        params.c = R.drawable.ic_bell_ring_outline;
        params.e = params.a.getText(R.string.set_ringtone);
        params.g = string;
        alertDialogBuilder.setPositiveButton(R.string.ok, new r_2(this, 2)).setNegativeButton(R.string.cancel, null).showDialog();
    }

    /**
     * Each call replaces secondary with a new dialog. Edge-to-edge defaults to on from API 29
     * unless the preference says otherwise. A null or zero size shows the generic label, and any
     * other size shows the formatted value.
     */
    public final void showVideoQualityDialog(Long hdSize, Long sdSize, boolean asDefault, Function1 callback) {
        Window window;
        SelectionDialog selectionDialog = new SelectionDialog((Activity) this.primary);
        this.secondary = selectionDialog;
        selectionDialog.setContentView(R.layout.layout_video_choose);
        SelectionDialog selectionDialog2 = (SelectionDialog) this.secondary;
        if (selectionDialog2 != null) {
            selectionDialog2.dismissWithAnimation = true;
        }
        RingtoneTaskHelper windowInsets = new RingtoneTaskHelper((Activity) this.primary, 22);
        Dialog dialog = (SelectionDialog) this.secondary;
        CheckBox checkBox = null;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        Context context = (Context) windowInsets.primary;
        boolean premium = false;
        SharedPreferences preferences = context.getSharedPreferences("window_preferences", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        Coroutines.applyEdgeToEdge(window, preferences.getBoolean("edge_to_edge_enabled", sdkInt >= 29), null);
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(),
                ((Context) windowInsets.primary).getSharedPreferences("window_preferences", 0)
                        .getBoolean("edge_to_edge_enabled", sdkInt >= 29) ? (WindowInsetsListener) windowInsets.secondary : null);
        SelectionDialog selectionDialog3 = (SelectionDialog) this.secondary;
        if (selectionDialog3 != null) {
            selectionDialog3.show();
        }
        SelectionDialog selectionDialog4 = (SelectionDialog) this.secondary;
        Button button;
        if (selectionDialog4 != null) {
            button = (Button) selectionDialog4.findViewById(R.id.hd);
        } else {
            button = null;
        }
        if (button != null) {
            button.setText((hdSize != null ? hdSize.longValue() : 0L) == 0L ? ((Activity) this.primary).getString(R.string.high_definition) : hdSize != null ? com.bumptech.glide.c_2.L0(hdSize.longValue()) : null);
        }

        SelectionDialog dialog2 = (SelectionDialog) this.secondary;
        Button button2 = dialog2 != null ? (Button) dialog2.findViewById(R.id.sd) : null;
        if (button2 != null) {
            button2.setText((sdSize != null ? sdSize.longValue() : 0L) == 0L ? ((Activity) this.primary).getString(R.string.standard_definition) : sdSize != null ? com.bumptech.glide.c_2.L0(sdSize.longValue()) : null);
        }
        SelectionDialog dialog3 = (SelectionDialog) this.secondary;
        RadioGroup radioGroup = dialog3 != null ? (RadioGroup) dialog3.findViewById(R.id.radio_group) : null;
        TTApp app = TTApp.instance;
        int autoDownloadRes = com.mbridge.msdk.dycreator.baseview.a_2.h("auto_download_res", 0);

        SelectionDialog dialog4 = (SelectionDialog) this.secondary;
        if (dialog4 != null) {
            checkBox = (CheckBox) dialog4.findViewById(R.id.auto_download);
        }

        if (asDefault) {
            SelectionDialog dialog5 = (SelectionDialog) this.secondary;
            TextView title;
            if (dialog5 != null) {
                title = (TextView) dialog5.findViewById(sg.bigo.ads.R.id.title);
            } else {
                title = null;
            }
            if (title != null) {
                title.setText(((Activity) this.primary).getString(R.string.default_video_quality));
            }
            boolean z2;
            if (BillingState.state == -1) {
                if (PrefsUtil.getBoolean("tk_life_time") || PrefsUtil.isSubscribed() || PrefsUtil.isPremium()) {
                    BillingState.state = 1;
                    z2 = true;
                } else {
                    BillingState.state = 0;
                    z2 = false;
                }
            } else {
                z2 = BillingState.state == 1;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. In default mode the checkbox is hidden for
            // premium or restricted users, and otherwise it shows the saved auto-download choice.
            if (z2) {
                if (checkBox != null) {
                    checkBox.setVisibility(8);
                }
            } else if (PrefsUtil.isRestricted()) {
                if (checkBox != null) {
                    checkBox.setVisibility(8);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(0);
                }
                if (checkBox != null) {
                    checkBox.setChecked(com.mbridge.msdk.dycreator.baseview.a_2.h("auto_download_res", 0) > 0);
                }
            }
        } else if (PrefsUtil.isRestricted()) {
            if (checkBox != null) {
                checkBox.setVisibility(8);
            }
        } else if (PrefsUtil.getBoolean("has_show_auto_down_check_box")) {
            if (checkBox != null) {
                checkBox.setVisibility(8);
            }
        } else if (checkBox != null) {
            checkBox.setVisibility(0);
        }

        if (BillingState.state == -1) {
            if (PrefsUtil.getBoolean("tk_life_time") || PrefsUtil.isSubscribed() || PrefsUtil.isPremium()) {
                BillingState.state = 1;
                premium = true;
            } else {
                BillingState.state = 0;
            }
        } else if (BillingState.state == 1) {
            premium = true;
        }
        // Later checks override earlier ones: premium selects SD, then a saved resolution of 1
        // selects HD and any other positive value selects SD.
        if (premium && radioGroup != null) {
            radioGroup.check(R.id.sd);
        }
        if (autoDownloadRes > 0) {
            if (autoDownloadRes == 1) {
                if (radioGroup != null) {
                    radioGroup.check(R.id.hd);
                }
            } else if (radioGroup != null) {
                radioGroup.check(R.id.sd);
            }
        }
        // Only an explicit zero hides an option, not null. If both sizes are zero, both buttons
        // are hidden and SD ends up checked, because the HD check runs last.
        if (!asDefault) {
            if (sdSize != null && sdSize.longValue() == 0L) {
                if (button2 != null) {
                    button2.setVisibility(8);
                }
                if (radioGroup != null) {
                    radioGroup.check(R.id.hd);
                }
            }
            if (hdSize != null && hdSize.longValue() == 0L) {
                if (button != null) {
                    button.setVisibility(8);
                }
                if (radioGroup != null) {
                    radioGroup.check(R.id.sd);
                }
            }
        }
        SelectionDialog selectionDialog5 = (SelectionDialog) this.secondary;
        if (selectionDialog5 != null) {
            Button button3 = (Button) selectionDialog5.findViewById(R.id.ok);
            if (button3 != null) {
                button3.setOnClickListener(new ClickHandler(radioGroup, checkBox, callback, this, 2));
            }
        }
        SelectionDialog selectionDialog6 = (SelectionDialog) this.secondary;
        if (selectionDialog6 != null) {
            Button button4 = (Button) selectionDialog6.findViewById(R.id.cancel);
            if (button4 != null) {
                button4.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 18));
            }
        }
    }

    /**
     * The task's result is ignored. An exception from the Callable fails the continuation task.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.primary).call();
    }

    public RingtoneTaskHelper(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 3 expects secondary to be a ReportRunnable and primary an Executor. Null settings
     * complete with a null result and send nothing. Otherwise reports are prepared, sent and only
     * then is reportsSent signalled. Every other kind submits work to the CrashReporter in
     * secondary, and arg must be a Boolean.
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
     * Kind 16 keeps only the view. Other kinds also get an empty insertion-ordered set.
     */
    public RingtoneTaskHelper(View view, int kind) {
        this.kind = kind;
        if (kind == 16) {
            Checks.checkParameter(view, "mOwnerView");
            this.primary = view;
            return;
        }
        Checks.checkParameter(view, "targetView");
        this.primary = view;
        this.secondary = new LinkedHashSet<>();
    }

    public RingtoneTaskHelper(Fragment fragment) {
        this.kind = 12;
        Checks.checkParameter(fragment, "fragment");
        this.secondary = fragment;
    }

    public RingtoneTaskHelper(Integer value, Number fallback) {
        this.kind = 19;
        Checks.checkParameter(value, "value");
        Checks.checkParameter(fallback, "fallbackValue");
        this.primary = value;
        this.secondary = fallback;
    }

    public RingtoneTaskHelper(Object primary, Object secondary, int type) {
        this.kind = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    public RingtoneTaskHelper(FragmentActivity activity, VideoBean bean) {
        this.kind = 20;
        this.primary = activity;
        this.secondary = bean;
    }

    public RingtoneTaskHelper(FragmentActivity activity) {
        this.kind = 21;
        this.primary = activity;
    }

    public RingtoneTaskHelper(ViewPairHolder pairHolder, PairValue pair) {
        this.kind = 17;
        this.primary = pairHolder;
        this.secondary = pair;
    }

    /**
     * Kinds 7 and 8 leave both fields null. Every other kind gets two counters starting at zero.
     */
    public RingtoneTaskHelper(int kind) {
        this.kind = kind;
        if (kind != 7 && kind != 8) {
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        }
    }

    /**
     * Only kind 22 gets the insets listener that showVideoQualityDialog installs.
     */
    public RingtoneTaskHelper(Context context, int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.primary = context;
            this.secondary = null;
            return;
        }
        this.primary = context;
        this.secondary = new ViewHolderFactory(15);
    }

    public RingtoneTaskHelper(TaskSource source) {
        this.kind = 11;
        this.secondary = android.support.v4.media.a_2.w();
        this.primary = source;
    }

    /**
     * The fallback defaults to 1.
     */
    public RingtoneTaskHelper(Integer count) {
        this(count, Integer.valueOf(1));
    }

    public RingtoneTaskHelper(InstallationStore store) {
        this.kind = 10;
        this.secondary = store;
    }

    public RingtoneTaskHelper(CallableTask task) {
        this.kind = 18;
        this.primary = task;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is erased, so the original throwable leaves unchanged. The method never
        // returns; its return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
