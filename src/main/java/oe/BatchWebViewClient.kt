package oe

import android.webkit.WebView
import android.webkit.WebViewClient
import downloader.tk.userinterface.batch.BatchDownloadActivity

/** Injects the batch scripts into each page once it has loaded. */
class BatchWebViewClient(val activity: BatchDownloadActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        BatchDownloadActivity.injectScripts(activity)
    }
}
