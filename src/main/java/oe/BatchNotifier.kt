package oe

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/**
 * The WebView batch's notifications: one per item, keyed by its video id, on one low-importance channel.
 * Made while the service is constructed, so the manager is looked up only on first use.
 */
class BatchNotifier(val context: Context) {
    val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun notificationId(videoId: String): Int = videoId.hashCode()

    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.batch_download), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun createBuilder(): NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(context.getString(R.string.batch_download))
        .setOnlyAlertOnce(true)

    companion object {
        const val CHANNEL_ID = "batch_download"
    }
}
