package oe

import android.webkit.WebChromeClient
import android.webkit.WebView
import downloader.tk.userinterface.batch.BatchDownloadActivity

/** Hides the loading indicator once the page has fully loaded. */
class BatchWebChromeClient(val activity: BatchDownloadActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) activity.viewModel.loading.value = false
    }
}
