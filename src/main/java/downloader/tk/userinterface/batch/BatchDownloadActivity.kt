/*
 * Shows a user's profile page in a WebView so its videos can be selected and downloaded together.
 * onCreate turns the "url" extra into a full profile URL, configures the WebView, registers the
 * view model as the page's script bridge, loads the page and sets loading to true. Both clients
 * receive this activity, and injectScripts takes the activity to evaluate bundled asset scripts on
 * its webView. The header shows the name parsed from the URL, the download-all button runs another
 * asset script, and onResume dismisses the stored dialog once any subscription flag is set.
 */
package downloader.tk.userinterface.batch

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.parser.StandIn
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import fe.BackClickListener
import gg.AppUtils
import le.ActivityBatchDownloadBinding
import app.parser.UserAgentProvider as UserAgentHelper
import oe.BatchViewModel
import oe.BatchWebChromeClient
import oe.BatchWebViewClient
import prefs.PrefsUtil as SharedPrefsHelper
import java.util.regex.Pattern

/**
 * TikTok Batch Download WebView Activity
 */
class BatchDownloadActivity : AppCompatActivity() {
    
    companion object {
        const val ANONYMOUS_CONSTANT: Int = 0
        
        /**
         * 注入必要的JavaScript脚本
         */
        fun injectScripts(activity: BatchDownloadActivity) {
            // Requires onCreate to have assigned webView; reading the lateinit property before
            // that throws here, outside the try.
            val userAgent = activity.webView.settings.userAgentString
            val logMessage = "wv: ua : $userAgent"
            
            // The four scripts are evaluated in this order with no result callback; if reading any
            // asset throws, the catch swallows it and the scripts after it are not evaluated.
            try {
                activity.webView.evaluateJavascript(
                    AppUtils.readAsset(activity, "_invisible_view.js"),
                    null
                )
                activity.webView.evaluateJavascript(
                    AppUtils.readAsset(activity, "_add_select_elements.js"),
                    null
                )
                activity.webView.evaluateJavascript(
                    AppUtils.readAsset(activity, "_ban_enter_detail.js"),
                    null
                )
                activity.webView.evaluateJavascript(
                    AppUtils.readAsset(activity, "_has_list.js"),
                    null
                )
            } catch (e: Exception) {
            }
        }
    }
    
    /**
     * Assigned in onCreate; reading them before that, or after onCreate returned early for an
     * empty url, throws.
     */
    lateinit var binding: ActivityBatchDownloadBinding
    lateinit var webView: WebView
    lateinit var viewModel: BatchViewModel
    
    // Store the initial profile URL
    var url: String = ""
    
    // 创建一个Handler，用于处理UI线程的消息
    val handler = Handler(Looper.getMainLooper())
    
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         // An absent or empty extra closes the activity before any view or WebView is created.
         url = intent.getStringExtra("url") ?: ""
        if (url.isEmpty()) {
            finish()
            return
        }
        
        // A value without an http prefix is treated as a bare user name and turned into a full
        // profile URL, so an input of abc ends with /@abc; https values pass unchanged.
        if (!url.startsWith("http"))
            url = "https://www.tiktok.com/@$url"
        
        // Set up data binding
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_batch_download, null, false)
        setContentView(binding.root)
        
        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[BatchViewModel::class.java]
        // Binding the view model together with this lifecycle owner lets the layout observe
        // loading and the other values it exposes.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        
        // Initialize WebView
        webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        
        // Configure WebView settings
        val webSettings = webView.settings
        // These settings are applied before loadUrl, so the first request already carries the
        // random user agent chosen by UserAgentHelper.
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            setGeolocationEnabled(false)
            loadsImagesAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            userAgentString = UserAgentHelper.randomUserAgent()
        }
        
        // Enable hardware acceleration
        webView.setLayerType(2, null)
        
        // Configure viewport
        webSettings.useWideViewPort = true
        // Wide viewport with overview mode and an initial scale of 100 percent fit the page width
        // to the WebView.
        webSettings.loadWithOverviewMode = true
        webView.setInitialScale(100)
        
        // Add JavaScript interface for communication
        webView.addJavascriptInterface(viewModel, "TikParse")
        
        // Set WebViewClient and WebChromeClient
        webView.webViewClient = BatchWebViewClient(this)
        // Both clients receive this activity instance, through which they can reach its public
        // webView, viewModel and handler.
        webView.webChromeClient = BatchWebChromeClient(this)
        
        // Load the URL
        webView.loadUrl(StandIn.rewrite(url))
        
        // Show loading indicator
        viewModel.loading.value = true

        // 使用正则表达式提取@后的用户名
        val pattern = Pattern.compile("@([^/?]+)")
        // find() searches anywhere in the URL, so for a path /@abc/video/1?x=2 group 1 is abc,
        // stopping at the first slash or question mark.
        val matcher = pattern.matcher(url)
        
        val username = if (matcher.find()) {
            // 提取到用户名 (group 1 是第一个括号组的内容)
            matcher.group(1)
        } else {
            // Without an @ segment the name view is given null, which shows empty text.
            null
        }
        
        // 设置到TextView中
        binding.username.text = username

        // Set up UI interactions
        binding.backButton.setOnClickListener { BackClickListener(this).onClick(binding.backButton) }
        // Each tap evaluates the batch script against whatever page is currently loaded, without a
        // result callback.
        binding.downloadAllButton.setOnClickListener {
            // Execute batch download JavaScript when download all button is clicked
            webView.evaluateJavascript(
                AppUtils.readAsset(this, "_execute_batch_download.js"),
                null
            )
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()

        // The try also absorbs the exception thrown when onCreate returned early and webView was
        // never assigned.
        try {
            webView.destroy()
         } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Nullable so onResume can skip dismissal when no dialog is held.
      */
     var dialog: Dialog? = null

    override fun onResume() {
        super.onResume()
        val vipFlag = TTApp.vipFlag
        // Check if user has VIP access
        val isLifetime = SharedPrefsHelper.getPrefs(TTApp.application).getBoolean("tk_life_time", false)
        val isVipYear = SharedPrefsHelper.getPrefs(TTApp.application).getBoolean("tk_vip_year", false)
        val isVipMonth = SharedPrefsHelper.getPrefs(TTApp.application).getBoolean("tk_vip_month", false)
        // Dismiss dialog if user has VIP access
        if (isLifetime || isVipYear || isVipMonth) {
            dialog?.dismiss()
        }
    }

}
