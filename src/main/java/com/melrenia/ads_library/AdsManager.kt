/*
 * Initializes the ad module once per process. It loads the cached ads endpoint and country, reads
 * the WebView user agent, then, in a main-thread coroutine, resolves an advertising id (falling
 * back to ANDROID_ID) and fetches the server config on the IO dispatcher. Callbacks passed while a
 * run is in progress are queued, and all of them receive that run's result together. After a
 * successful run, later calls get true at once; after a failure, the next call starts a new
 * attempt.
 */
package com.melrenia.ads_library

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebView

import com.melrenia.ads_library.net.ConfigRequest
import com.melrenia.ads_library.util.AdvertisingIdClient
import com.melrenia.ads_library.util.SpUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ### 自己的服务器广告模块
 * 管理类
 */
class AdsManager {

    /**请求后台时候的ifa*/
    var ifa: String? = null
    /**请求后台时候的ua*/
    var ua: String? = null
    /**请求后台时候的ip*/
    var ip: String? = null
    /**请求后台时候的country*/
    var country: String? = null
    /**请求后台时候的region*/
    var region: String? = null
    var adsUrl: String? = null
    private var context: Context? = null

    /**
     * Cleared only when the launched coroutine finishes, so a concurrent call just queues its
     * callback.
     */
    private var initing = false
    var hasInit = false
    private val callbacks = arrayListOf<(init: Boolean) -> Unit>()
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun callbackInit(init: Boolean) {
        // Copying before clearing lets a callback call init again without changing the list being
        // iterated.
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it.invoke(init) }
    }

    /**
     * Description:初始化配置
     */
    private suspend fun initConfig(): Boolean {
        val configBean = withContext(Dispatchers.IO) {
            context?.let {
                val configRequest = ConfigRequest()
                configRequest.getConfig(context = it)
            }
        }
        // A missing context or a null response reports failure and leaves the previous fields
        // untouched.
        configBean ?: return false
        ip = configBean.data?.ip
        country = configBean.data?.country
        region = configBean.data?.region
        adsUrl = configBean.data?.ads_endpoint
        // An empty endpoint fails the run even though ip, country and region were already
        // overwritten.
        if (adsUrl.isNullOrEmpty()) return false
        context?.let {
            SpUtil.setAdsUrl(it, adsUrl!!)
            SpUtil.setCountry(it, country)
        }
        return true
    }

    private suspend fun initIfa(context: Context) {
        val id: String? = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                null
            }
        }
        // Any exception during the lookup becomes null, so both failure and an empty id fall back
        // to ANDROID_ID.
        ifa = if (id.isNullOrEmpty()) {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else id
    }

    /**
     * Description:初始化广告
     */
    fun init(context: Context, callback: ((isInit: Boolean) -> Unit)? = null) {
        this.context = context.applicationContext
        if (hasInit) {
            callback?.invoke(true)
            return
        }
        if (initing) {
            callback?.let { //只加入回调
                callbacks.add(it)
            }
            return // 防止同时多次创建
        }
        // Cached values are readable while the network config is still pending.
        adsUrl = SpUtil.getAdsUrl(context)
        country = SpUtil.getCountry(context)
        callback?.let {
            callbacks.add(it)
        }
        initing = true
        //webview ua获取
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                //根据进程名
                val packageName: String = context.packageName
                // From API 28, a process other than the main one needs its own WebView data
                // directory suffix before any WebView is created.
                if (packageName != processName) WebView.setDataDirectorySuffix(processName)
            }
            //ua获取
            ua = WebView(context.applicationContext).settings.userAgentString
        } catch (e: Exception) {
        }
        // This runs on Dispatchers.Main, so the flags and callbacks are handled on the main
        // thread.
        scope.launch {
            initIfa(context)
            hasInit = initConfig()
            initing = false
            callbackInit(hasInit)
        }
    }

    companion object {
        // 使用 by lazy 懒加载单例
        @JvmStatic
        val instance: AdsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsManager() }
    }
}
