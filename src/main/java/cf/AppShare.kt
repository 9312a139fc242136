package cf

import android.app.Activity
import android.content.Intent
import analytics.Analytics
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/** The settings row that shares the app: its store page, through the system share sheet. */
object AppShare {
    @JvmStatic
    fun shareApp(activity: Activity) {
        Analytics.logEvent("setting_share")
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, activity.getString(R.string.app_name), link))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
