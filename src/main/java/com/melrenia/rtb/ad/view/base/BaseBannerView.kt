/*
 * Hosts an HTML ad markup string in a WebView inside a FrameLayout, with an optional close button
 * that forwards to onCloseListener. Callers set the size with setBannerSize, then pass the markup
 * to setAdm. setAdm optionally registers an MRAID JavaScript bridge, resizes the WebView to the
 * stored dp size and loads the markup. Every link the page tries to open is handed to an external
 * browser intent instead of loading inside the WebView.
 */
package com.melrenia.rtb.ad.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrenia.rtb.R
import com.melrenia.rtb.databinding.MvsRtbBaseBannerBinding
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.util.DpUtil
import com.melrenia.rtb.util.MraidHandler

open class BaseBannerView : FrameLayout {

    var onCloseListener: (() -> Unit)? = null
    var isMraid: Boolean = false
    private val binding: MvsRtbBaseBannerBinding
    private val webView: WebView
    /**
     * Ad size in dp; it stays 320 by 480 unless setBannerSize is called before setAdm.
     */
    private var currentAdWidth = 320
    private var currentAdHeight = 480

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mvs_rtb_base_banner, this, true)
        webView = binding.webView
        initWebView()
        binding.close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mvs_rtb_base_banner, this, true)
        webView = binding.webView
        initWebView()
        binding.close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Converts the stored dp size to pixels on each load; if the WebView has no layout params yet,
     * nothing is resized.
     */
    private fun changeWebViewSize() {
        val layoutParams = webView.layoutParams
        layoutParams?.width = DpUtil.dp2px(context, currentAdWidth)
        layoutParams?.height = DpUtil.dp2px(context, currentAdHeight)
        webView.layoutParams = layoutParams
    }

    private fun fillWebView(s: String) {
        changeWebViewSize()
        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null)
    }

    /**
     * Exposes MraidHandler to page scripts as the global mraid object. A WebView only injects such
     * objects on the next page load, so this must run before loadDataWithBaseURL.
     */
    private fun initMraid() {
        val mraidHandler = MraidHandler(webView)
        webView.addJavascriptInterface(mraidHandler, "mraid")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        // This later assignment overrides the true set above, so the wide viewport stays off.
        settings.useWideViewPort = false
        settings.builtInZoomControls = false
        settings.domStorageEnabled = true
        webView.scrollBarSize = 0
        webView.webViewClient = object : WebViewClient() {

            // Returning true keeps every navigation out of the WebView. The URL opens only when
            // CommonUtil returns a browser intent, and any failure to start it is just printed.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                try {
                    val url = request?.url
                    if (url != null) {
                        val browserIntent = CommonUtil.getBrowserIntent(context, url)
                        if (browserIntent != null) {
                            // Needed so the start works even when the view's context is not an
                            // Activity.
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(browserIntent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    }

    /**
     * The bridge is registered before fillWebView so the markup sees it on its first load.
     */
    fun setAdm(adm: String, isMraid: Boolean) {
        this.isMraid = isMraid
        if (isMraid) {
            initMraid()
        }
        fillWebView(adm)
    }

    /**
     * Only stores the size, which takes effect at the next setAdm; for example, setBannerSize(300,
     * 250) followed by setAdm resizes the WebView to 300 by 250 dp.
     */
    fun setBannerSize(currentAdWidth: Int, currentAdHeight: Int) {
        this.currentAdWidth = currentAdWidth
        this.currentAdHeight = currentAdHeight
    }

    fun showClose(isShow: Boolean) {
        binding.close.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
