package oe

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import downloader.tk.model.BatchDownloadItemInfo
import downloader.tk.userinterface.batch.BatchDownloadService

/**
 * The WebView batch screen's state, and the page's way back to the app: BatchDownloadActivity adds it
 * to the WebView as the JavaScript object TikParse.
 */
class BatchViewModel(application: Application) : AndroidViewModel(application) {
    /** True while the author's page loads; the layout shows its progress bar meanwhile. */
    val loading = MutableLiveData<Boolean>()

    /**
     * The page's script hands over the posts picked for download, as a JSON array of
     * BatchDownloadItemInfo. They join BatchDownloadService's pending items (keyed by postUrl), and the
     * service is told to take them.
     */
    @JavascriptInterface
    fun batchDownload(json: String) {
        val items = Gson().fromJson(json, Array<BatchDownloadItemInfo>::class.java) ?: return
        // JavaScript calls come on a WebView thread; the service reads the map on the main thread.
        Handler(Looper.getMainLooper()).post {
            val map = BatchDownloadService.pendingDataMap ?: HashMap<String, BatchDownloadItemInfo>().also { BatchDownloadService.pendingDataMap = it }
            items.forEach { item -> item.postUrl?.let { map[it] = item } }
            val app = getApplication<Application>()
            ContextCompat.startForegroundService(app, Intent(app, BatchDownloadService::class.java).putExtra("dataMap", true))
        }
    }
}
