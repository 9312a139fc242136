package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.download2.FileDownloader
import app.holders.AppContext
import downloader.tk.model.VideoBean
import files.FileHelper

/** Small helpers the home tab's classes call (their callers named them under relocated classes). */
object HomeHelpers {
    /** While true, a finished video download shows no success toast (nothing in the tree sets it). */
    @JvmField
    var noSuccessToast = false

    /** Debug builds only mark the download instead of starting it. */
    @JvmField
    var DEBUG_MODE = false

    /** A short toast of a string resource. */
    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(AppContext.get(), resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** After a video download: the video file, when there, is shown to the media scanner. */
    @JvmStatic
    fun onVideoDownloaded(bean: VideoBean) {
        FileDownloader.scanFile(FileHelper.getVideoFile(AppContext.get(), bean.video_id))
    }

    /** The ttd_setting_bill key under which the mp3 downloads are counted (the code reads it at run time). */
    @JvmStatic
    fun key(): String = "mp3_ticket"

    /** The system's network settings screen (the retry dialog's other button). */
    @JvmStatic
    fun openNetworkSettings(context: Context) {
        context.startActivity(android.content.Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS))
    }
}
