/*
 * Listens for clipboard changes and, when the first clip item's text contains a fixed keyword,
 * posts a tap-to-open notification that leads to MainActivity. The text is extracted through a
 * chain of null and empty checks, and any miss returns before notifications are touched. On API 26
 * and above the notification channel is created first. The notification is then built with the
 * launcher icons and the valid-link strings. The app's earlier notifications are cleared before
 * posting, so each match replaces whatever the app was showing.
 */
package app.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import downloader.tk.MainActivity;
import downloader.tk.TTApp;

import app.holders.AppContext;

public final class ClipboardWatcher implements ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * Queried on every change; the watcher does not register itself, so the caller must add it to
     * this same manager.
     */
    public final ClipboardManager clipboard;

    public ClipboardWatcher(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    @Override
    public final void onPrimaryClipChanged() {
        int mainActivity = MainActivity.DEFAULT_VALUE;
        ClipboardManager cm = this.clipboard;

        ClipData clip = cm.getPrimaryClip();
        IconCompat iconCompat = null;
        CharSequence charSequence;
        if (clip != null) {
            // A clip with no items is handled the same as no clip.
            if (!(clip.getItemCount() > 0)) {
                clip = null;
            }
            if (clip != null) {
                ClipData.Item itemAt = clip.getItemAt(0);
                if (itemAt != null) {
                    // Only the first item's text is examined; an item without text gives null.
                    charSequence = itemAt.getText();
                } else {
                    charSequence = null;
                }
            } else {
                charSequence = null;
            }
        } else {
            charSequence = null;
        }
        boolean z = false;
        if (charSequence != null && charSequence.length() > 0) {
            z = true;
        }

        // Case-sensitive match (ignoreCase is false); missing or empty text returns early.
        if (!z || !kotlin.text.StringsKt.contains(charSequence, "tiktok", false)) {
            return;
        }

        TTApp tTApp = TTApp.instance;
        Context context = AppContext.getApp().getApplicationContext();

        NotificationManagerCompat from = NotificationManagerCompat.from(context);
        // Cancels every notification this app has posted, not only earlier link alerts.
        from.cancelAll();

        // A fixed id, so a repeated notify replaces the previous alert instead of stacking.
        int NOTIFICATION_ID = 1;

        // Channels exist only from API 26; creating one again with the same id updates its name
        // and description instead of adding a second.
        if (Build.VERSION.SDK_INT >= 26) {
            String channel_name = context.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel("tt_notify_id", channel_name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(context.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.app_name));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with no extras, so every alert shares one PendingIntent; FLAG_IMMUTABLE
        // is required when targeting API 31 and above.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "tt_notify_id");

        builder.setSmallIcon(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.mipmap.ic_launcher_round);
        // Decoding may return null, in which case no large icon is set.
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(),
                downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.mipmap.ic_launcher);
        if (decodeResource != null) {
            // Scaled to the platform's large-icon size before wrapping.
            Bitmap reduceLargeIconSize = NotificationCompat.reduceLargeIconSize(builder.mContext, decodeResource);
            reduceLargeIconSize.getClass();
            iconCompat = IconCompat.createWithBitmap(reduceLargeIconSize);
        }
        builder.setLargeIcon(iconCompat != null ? iconCompat.toIcon(context) : null);
        builder.setContentTitle(context.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.valid_download_link_title));
        builder.setContentText(context.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.valid_download_link_msg));
        builder.setContentIntent(activity);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        Notification notification = builder.build();
        // Replaces every flag the builder set with auto-cancel alone; setOngoing(false) already
        // left the ongoing flag clear.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        from.notify(NOTIFICATION_ID, notification);
    }
}
