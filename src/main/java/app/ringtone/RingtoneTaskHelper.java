/*
 * Shows the set-ringtone confirmation and the video-quality bottom sheet, copies a video's audio
 * into the shared audio collection and makes it the default ringtone, and holds an exclusive lock
 * on a file in the app's files directory across processes. The constructor picks a kind and fills
 * primary and secondary, and each instance method reads those fields back as the types its
 * constructor stored. Billing status is cached in the shared BillingState.state: the code treats
 * -1 as not yet computed, and the first check writes 1 or 0 from stored preference flags. The lock
 * path needs acquireCrossProcessLock first, then releaseLock on its non-null result.
 */
package app.ringtone;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.model.VideoBean;

import billing.BillingState;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.holders.AppContext;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsUtil;

/**
 * The app's ringtone and video-quality dialogs. (R8 had merged library roles into this class; those
 * members now stand in RingtoneTaskHelperLibraryParts, out of the build.)
 * Each instance serves one role, chosen by the constructor used. Which objects primary and
 * secondary hold depends on that role, and every method casts them to the types its role stores.
 * Calling a method on an instance built for another role fails with ClassCastException. The kind
 * value is read only by then(Object).
 */
public final class RingtoneTaskHelper {
    /**
     * Role tag fixed at construction, for example 9 for a held lock, 12 for a fragment holder, 19
     * for a value with fallback, 20 for the ringtone pair and 21 for an activity alone; no method
     * here checks it before casting primary and secondary.
     */
    public int kind;
    /**
     * Main object of the role: the lock's FileChannel, the Activity that dialogs and ringtone work
     * need, or the View whose focus is managed.
     */
    public Object primary;
    /**
     * Companion object: the FileLock, the VideoBean, the current quality BottomSheetDialog, a
     * LinkedHashSet, a fallback Number or a Fragment; checkWindowFocus uses it only as a non-null
     * flag.
     */
    public Object secondary;

    /**
     * Leaves primary and secondary null; the second argument is not stored.
     */
    public RingtoneTaskHelper(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Blocks in FileChannel.lock until no other process holds generatefid.lock, creating the file
     * if absent, and returns a kind-9 helper. Any IOException, Error or
     * OverlappingFileLockException (thrown when this JVM already holds an overlapping lock) is
     * logged and whatever was opened is undone, so the result is null and callers must check it
     * before calling releaseLock.
     */
    public static RingtoneTaskHelper acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            lock = channel.lock();
            // The (Object, Object, int) constructor puts the channel in primary and the lock in
            // secondary, matching the casts in releaseLock.
            return new RingtoneTaskHelper(channel, lock, 9);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before the channel is closed, and each step swallows its own
            // IOException so the cleanup continues.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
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
     * Releases the lock, then closes the channel; the order matters because FileLock.release
     * throws ClosedChannelException once its channel is closed. An IOException is logged, not
     * thrown, and if release throws, the close call is not reached.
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
     * Needs a kind-20 helper, with an Activity in primary and a VideoBean in secondary. It does
     * file copies and content-resolver work on the calling thread. Any failure, checked or not,
     * leaves through rethrow unwrapped.
     */
    public final void setAsRingtone() {
        try {
            Context context = (Activity) this.primary;
            String video_id = ((VideoBean) this.secondary).getVideo_id();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(video_id, "videoId");
            // The source is <external files dir>/<videoId>/music.mp3, so video id 123 gives
            // .../123/music.mp3.
            File file = new File(context.getExternalFilesDir(null), video_id.concat("/music.mp3"));
            File parentFile = file.getParentFile();
            boolean z = false;
            // z records whether the parent folder already exists; when it does not, the whole
            // folder chain is created.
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
            Intrinsics.checkNotNullParameter(context, "context");
            // Overwrites the ringtone file with the source in 8192-byte blocks. A missing source
            // makes copyTo throw NoSuchFileException, which ends the method before any MediaStore
            // work.
            FilesKt.copyTo(file, RingtoneFiles.getRingtoneFile(), true, 8192);

            // Rows are matched on this exact name, so music name Song gives Tk_ringtone-Song.mp3.
            // A later call for the same music finds that row and reuses it, leaving the row's
            // stored audio as it is.
            String displayName = "Tk_ringtone-" + music_name + ".mp3";
            Uri collection;
            // From API 29 the primary external volume is named explicitly; older releases use the
            // single external audio collection.
            if (Build.VERSION.SDK_INT >= 29) {
                collection = MediaStore.Audio.Media.getContentUri("external_primary");
            } else {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            // If several rows share the name, only the first one returned is used.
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
                    // closeFinally closes the cursor on both paths. In the catch it is given th,
                    // so a failure while closing is added as suppressed and th still propagates.
                    CloseableKt.closeFinally(closeable, null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(closeable, th);
                    }
                }
            }

            // An existing row only needs to become the default ringtone.
            // setActualDefaultRingtoneUri writes system settings, so without the write-settings
            // permission it throws SecurityException, which propagates through rethrow.
            if (uriFound != null) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uriFound);
                Toast.makeText(AppContext.context(), context.getString(R.string.set_ringtone_success), Toast.LENGTH_SHORT).show();
            } else {
                // The ringtone file is opened before the insert, so a missing file fails before a
                // new MediaStore row is created.
                FileInputStream fin = new FileInputStream(RingtoneFiles.getRingtoneFile());
                try {
                ContentValues values = new ContentValues();
                values.put("_display_name", displayName);
                values.put("mime_type", "audio/mp3");
                // is_ringtone marks the new row as a ringtone, so system ringtone pickers list it.
                values.put("is_ringtone", Boolean.TRUE);

                Uri inserted;
                if (Build.VERSION.SDK_INT >= 29) {
                    inserted = MediaStore.Audio.Media.getContentUri("external_primary");
                } else {
                    inserted = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // An insert failure is printed and becomes a null Uri, which skips the copy, the
                // ringtone setting and the toast without any error reaching the caller.
                try {
                    uriFound = context.getContentResolver().insert(inserted, values);
                } catch (Exception e) {
                    e.printStackTrace();
                    uriFound = null;
                }

                if (uriFound != null) {
                    // openOutputStream can return null; then no bytes are written, but the row is
                    // still set as the ringtone.
                    OutputStream os = context.getContentResolver().openOutputStream(uriFound);
                    if (os != null) {
                        Closeable closeable = (Closeable) os;
                        try {
                            OutputStream out = (OutputStream) closeable;
                            byte[] buffer = new byte[1024];
                            int len;
                            // Copies in 1024-byte chunks and stops when read returns -1 at end of
                            // file.
                            while ((len = fin.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                            }
                            fin.close();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(closeable, th);
                            }
                        }
                        CloseableKt.closeFinally(closeable, null);
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uriFound);
                    Toast.makeText(AppContext.context(), context.getString(R.string.set_ringtone_success), Toast.LENGTH_SHORT).show();
                }
                } finally {
                    fin.close();
                }
            }
        } catch (Throwable t) {
            // rethrow throws t itself, so checked exceptions such as IOException reach the caller
            // unwrapped even though the method declares none.
            throw rethrow(t);
        }
    }

    /**
     * Needs a View in primary. Because secondary is only checked for null, the kind-16 form, which
     * leaves it null, never changes focus here. When the window has focus, the view is made
     * focusable, including in touch mode, and takes focus if shown. If it is hidden but still
     * focused, the root view is asked for focus in direction 33 (View.FOCUS_UP).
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

    /**
     * Needs an Activity in primary. Registers the ad entry scenario first, then picks the message:
     * the watch-ad text by default, or the plain confirmation when the user counts as paying.
     */
    public final void showSetRingtoneDialog() {
        ATInterstitialAutoAd.entryAdScenario("PLACEMENT_ID", "s_inter_set_ringtone");
        String string = ((Activity) this.primary).getString(R.string.watch_ad_to_set_ringtone);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        boolean z = false;
        // From -1, the lifetime flag, a subscription or premium status sets the cache to 1 and
        // anything else sets 0; later calls read the cached value without checking preferences.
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
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) this.primary);
        alertDialogBuilder.setIcon(R.drawable.ic_bell_ring_outline);
        alertDialogBuilder.setTitle(R.string.set_ringtone);
        alertDialogBuilder.setMessage(string);
        // The OK listener receives this helper, not the dialog; Cancel has no listener and only
        // closes the dialog.
        alertDialogBuilder.setPositiveButton(R.string.ok, new RingtoneConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Each call replaces secondary with a new dialog. A null or zero size shows the generic label,
     * and any other size shows the formatted value.
     */
    public final void showVideoQualityDialog(Long hdSize, Long sdSize, boolean asDefault, Function1 callback) {
        // Needs an Activity in primary. The new sheet goes into secondary first, so every later
        // lookup and both button listeners go through that field.
        BottomSheetDialog selectionDialog = new BottomSheetDialog((Activity) this.primary);
        this.secondary = selectionDialog;
        selectionDialog.setContentView(R.layout.layout_video_choose);
        BottomSheetDialog selectionDialog2 = (BottomSheetDialog) this.secondary;
        if (selectionDialog2 != null) {
            selectionDialog2.setDismissWithAnimation(true);
        }
        // (The edge-to-edge window set-up that stood here is BottomSheetDialog's own, done by the library.)
        CheckBox checkBox = null;
        boolean premium = false;
        BottomSheetDialog selectionDialog3 = (BottomSheetDialog) this.secondary;
        if (selectionDialog3 != null) {
            // The sheet is shown before its views are looked up and filled.
            selectionDialog3.show();
        }
        BottomSheetDialog selectionDialog4 = (BottomSheetDialog) this.secondary;
        Button button;
        if (selectionDialog4 != null) {
            button = (Button) selectionDialog4.findViewById(R.id.hd);
        } else {
            button = null;
        }
        if (button != null) {
            // Example: hdSize null or 0 gives the high-definition label, while 5242880 gives
            // RingtoneFiles.formatSize(5242880).
            button.setText((hdSize != null ? hdSize.longValue() : 0L) == 0L ? ((Activity) this.primary).getString(R.string.high_definition) : hdSize != null ? RingtoneFiles.formatSize(hdSize.longValue()) : null);
        }

        BottomSheetDialog dialog2 = (BottomSheetDialog) this.secondary;
        Button button2 = dialog2 != null ? (Button) dialog2.findViewById(R.id.sd) : null;
        if (button2 != null) {
            button2.setText((sdSize != null ? sdSize.longValue() : 0L) == 0L ? ((Activity) this.primary).getString(R.string.standard_definition) : sdSize != null ? RingtoneFiles.formatSize(sdSize.longValue()) : null);
        }
        BottomSheetDialog dialog3 = (BottomSheetDialog) this.secondary;
        RadioGroup radioGroup = dialog3 != null ? (RadioGroup) dialog3.findViewById(R.id.radio_group) : null;
        TTApp app = TTApp.instance;
        // Saved auto-download resolution, as applied below: 0 means none, 1 selects hd and any
        // larger value selects sd.
        int autoDownloadRes = app.getPrefInt("auto_download_res", 0);

        BottomSheetDialog dialog4 = (BottomSheetDialog) this.secondary;
        if (dialog4 != null) {
            checkBox = (CheckBox) dialog4.findViewById(R.id.auto_download);
        }

        // In default-setting mode the title changes. The auto-download box is shown, ticked when a
        // resolution is saved, only to users who are neither paying nor restricted. Visibility 8
        // is GONE and 0 is VISIBLE.
        if (asDefault) {
            BottomSheetDialog dialog5 = (BottomSheetDialog) this.secondary;
            TextView title;
            if (dialog5 != null) {
                title = (TextView) dialog5.findViewById(R.id.title);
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
                    checkBox.setChecked(TTApp.instance.getPrefInt("auto_download_res", 0) > 0);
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

        // This is the same cached billing check as in showSetRingtoneDialog; paying users start
        // with sd selected.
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
        if (premium && radioGroup != null) {
            radioGroup.check(R.id.sd);
        }
        // A saved resolution overrides that starting choice: 1 picks hd, and 2 or more picks sd.
        if (autoDownloadRes > 0) {
            if (autoDownloadRes == 1) {
                if (radioGroup != null) {
                    radioGroup.check(R.id.hd);
                }
            } else if (radioGroup != null) {
                radioGroup.check(R.id.sd);
            }
        }
        // Only outside default mode, an explicit size of 0 hides that option and selects the
        // other, while null sizes keep both shown. With both sizes 0, both buttons are hidden and
        // sd, checked last, stays selected.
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
        BottomSheetDialog selectionDialog5 = (BottomSheetDialog) this.secondary;
        if (selectionDialog5 != null) {
            Button button3 = (Button) selectionDialog5.findViewById(R.id.ok);
            if (button3 != null) {
                // QualityOkListener gets the group, the box, the mode flag and the callback along
                // with this helper.
                button3.setOnClickListener(new QualityOkListener(radioGroup, checkBox, asDefault, callback, this));
            }
        }
        BottomSheetDialog selectionDialog6 = (BottomSheetDialog) this.secondary;
        if (selectionDialog6 != null) {
            Button button4 = (Button) selectionDialog6.findViewById(R.id.cancel);
            if (button4 != null) {
                // The listener reads secondary when clicked, so it dismisses whichever sheet the
                // field holds at that moment.
                button4.setOnClickListener(v -> ((BottomSheetDialog) this.secondary).dismiss());
            }
        }
    }

    /**
     * Argument order is kind, secondary, primary, unlike the (Object, Object, int) form below.
     */
    public RingtoneTaskHelper(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 16 stores only the view. Any other kind also starts an empty insertion-ordered set in
     * secondary, and that non-null value lets checkWindowFocus act on the view.
     */
    public RingtoneTaskHelper(View view, int kind) {
        this.kind = kind;
        if (kind == 16) {
            Intrinsics.checkNotNullParameter(view, "mOwnerView");
            this.primary = view;
            return;
        }
        Intrinsics.checkNotNullParameter(view, "targetView");
        this.primary = view;
        this.secondary = new LinkedHashSet<>();
    }

    /**
     * Kind 12 keeps only the fragment, in secondary; primary stays null.
     */
    public RingtoneTaskHelper(Fragment fragment) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.secondary = fragment;
    }

    /**
     * Kind 19 pairs a value with its fallback; both must be non-null or checkNotNullParameter
     * throws.
     */
    public RingtoneTaskHelper(Integer value, Number fallback) {
        this.kind = 19;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(fallback, "fallbackValue");
        this.primary = value;
        this.secondary = fallback;
    }

    /**
     * The generic form acquireCrossProcessLock uses with kind 9.
     */
    public RingtoneTaskHelper(Object primary, Object secondary, int type) {
        this.kind = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 20 is the activity-and-video pair that setAsRingtone and showSetRingtoneDialog read.
     */
    public RingtoneTaskHelper(FragmentActivity activity, VideoBean bean) {
        this.kind = 20;
        this.primary = activity;
        this.secondary = bean;
    }

    /**
     * Kind 21 holds only an activity, which is enough for showSetRingtoneDialog and
     * showVideoQualityDialog, since both need only primary as an Activity.
     */
    public RingtoneTaskHelper(FragmentActivity activity) {
        this.kind = 21;
        this.primary = activity;
    }

    /**
     * Kinds 7 and 8 leave both fields null; every other kind gets two counters starting at 0.
     */
    public RingtoneTaskHelper(int kind) {
        this.kind = kind;
        if (kind != 7 && kind != 8) {
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        }
    }

    /**
     * Delegates to the kind-19 constructor with fallback 1, so a null count fails its null check.
     */
    public RingtoneTaskHelper(Integer count) {
        this(count, Integer.valueOf(1));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so t is thrown unchanged. The declared return type lets callers
        // write throw rethrow(t), and the method never returns normally.
        throw (T) t;
    }
}
