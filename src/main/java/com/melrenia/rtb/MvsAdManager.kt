/*
 * Keeps process-wide ad request state in one lazily created singleton: the user agent, advertising
 * id, carrier, manifest app id, and the list of bid endpoint URLs. init stores the application
 * context, restores cached endpoints, and fills the user agent and app id at once. It then uses
 * the main-thread coroutine scope to read the ad id and carrier and fetch remote config, which
 * replaces the endpoints and sets ip, country and region. Callers that arrive during the first
 * init are queued and all get the outcome once. A main-looper timer keeps refetching config unless
 * recycle has marked the app as background.
 */
package com.melrenia.rtb

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebView

import com.melrenia.rtb.model.AdxMixBean
import com.melrenia.rtb.net.ConfigRequest
import com.melrenia.rtb.util.AdvertisingIdClient
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.util.SpUtil

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MvsAdManager private constructor() {

    /**
     * Set by every init call, even repeat ones; until then initConfig returns false,
     * getConnectionType returns 0 and getMccMnc returns "".
     */
    private var context: Context? = null
    var appId: String? = null
    var ua: String? = null
    var ifa: String? = null
    var mixBean: AdxMixBean? = null
    var fillBean: AdxMixBean? = null
    var country: String? = null
    var carrier: String? = null
    var region: String? = null
    var ip: String? = null
    /**
     * A copy-on-write list, so iterating it never hits a concurrent modification error while
     * initConfig clears and refills it.
     */
    var rtbUrls = CopyOnWriteArrayList<String>()
    /**
     * Replaces the fetched endpoints whenever testMode is true at the end of init or a config
     * refresh.
     */
    var testRtbUrls: List<String> = listOf("https://rtb.example/adx/web/bid.php")
    /**
     * Uses the main dispatcher, so launched blocks write fields on the main thread; only the
     * config request and the ad id lookup switch to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    var testMode = false
    var mixRequestToggle = false//组合请求总开关，默认false
    var fillRequestToggle = false//填充请求总开关，默认false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * While true, each timer tick skips the config fetch but still reschedules itself.
     */
    internal var appIsBackground = false

    //初始化 ===========================================================================================
    companion object {
        @JvmStatic
        val instance: MvsAdManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MvsAdManager() }
    }

    /**
     * Once hasInit is true, later init calls answer true at once; while initing is true, they only
     * queue their callback.
     */
    private var initing:Boolean = false
    var hasInit = false
    /**
     * callbackInit runs the queued callbacks in order, then clears the list so each one fires
     * once.
     */
    private val callbacks:ArrayList<((isInitSuc: Boolean)->Unit)> = ArrayList()
    private fun callbackInit(isInitSuc: Boolean){
        for (item in callbacks){
            item.invoke(isInitSuc)
        }
        callbacks.clear()
    }

    /**
     * 初始化
     *
     * @param[c] 上下文，请传入application context
     * @param[callback] 初始化回调，参数isInitSuc为初始化成功会回调true
     */
    @Synchronized
    fun init(c: Context, callback:((isInitSuc: Boolean)->Unit)?=null) {
        val context = c.applicationContext
        this.context = context
        if (hasInit) {
            callback?.invoke(true)
            return
        }
        if (initing) {
            callback?.let { callbacks.add(it) }
            return
        }

        // Endpoints cached by the last successful config are loaded first, so URLs exist even if
        // the remote fetch fails.
        rtbUrls.clear()
        rtbUrls.addAll(SpUtil.getReqUrls(context))
        callback?.let { callbacks.add(it) }
        initing = true

        // On Android P and later, a WebView in a non-main process needs its own data directory
        // suffix, so the process name is used; any failure is ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
        }
        // Only on the first run is a throwaway WebView created to read the user agent, which is
        // then saved. A fallback built from the OS release and model is not saved, so the next
        // init tries the WebView again.
        ua = SpUtil.getUa(context)
        if (ua == null) {
            var webview: WebView? = null
            try {
                webview = WebView(context.applicationContext)
                ua = webview.settings.userAgentString
                webview.destroy()
                SpUtil.setUa(context, ua)
            } catch (e: Exception) {
            }
            if (ua.isNullOrEmpty()) {
                //取不到webview的ua时，自己拼接一个
                ua ="Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/TP1A.220624.014; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/110.0.5481.153 Mobile Safari/537.36"
            }
        }

        val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA)

        // Without this meta-data entry appId stays null and init still continues.
        val metaData: Bundle? = applicationInfo.metaData
        //读取manifest中meta-data配置的应用id
        appId = metaData?.getString("com.melrenia.ads.APPLICATION_ID")
        if (!appId.isNullOrEmpty()) {
            MyLog.i("mvs rtb meta-data set success !")
        }
        // initIfa only launches another coroutine and returns, so callbacks can fire before ifa is
        // set. hasInit becomes true only when config returns a non-empty rtb_config.
        scope.launch {
            initIfa(context)//这个就是IFA（手机广告ID）；但注意是异步的，需要有点时间哦
            initCarrier(context)
            hasInit = initConfig()
            if (!hasInit) {
                MyLog.i("mvs rtb init fail , have you register your pkg name on server?")
            }
            initing = false
            callbackInit(hasInit)
            if (testMode) {
                rtbUrls.clear()
                rtbUrls.addAll(testRtbUrls)
            }
        }
        // The refresh timer starts right away and does not wait for the first fetch.
        delayGetConfig()
    }

    internal fun delayGetConfig(){
        // Example: until config supplies an ip, the timer waits 60,000 ms; after that it waits
        // 600,000 ms. Each tick schedules the next one.
        val delay = if (ip.isNullOrEmpty()) 1000 * 60 * 1L else 1000 * 60 * 10L
        handler.postDelayed({
            scope.launch {
                if (!appIsBackground) {
                    initConfig()
                }
                delayGetConfig()
            }
        }, delay)
    }

    private suspend fun initConfig(): Boolean {
        // Returns false without changing any field when the context is unset or the request gives
        // null. ip, country and region are still overwritten when rtb_config is empty.
        val config = withContext(Dispatchers.IO) {
            context?.let {
                ConfigRequest().getConfig(it)
            }
        } ?: return false
        ip = config.data?.ip
        country = config.data?.country
        MyLog.i("$country-------- country is : ")
        region = config.data?.region
        if (!config.data?.rtb_config.isNullOrEmpty()) {
            rtbUrls.clear()
            // Items with a null endpoint are skipped. With three items and one null endpoint, two
            // URLs are kept and the method returns true.
            for (item in config.data!!.rtb_config!!) {
                rtbUrls.add(item?.endpoint?:continue)
            }
            // The list is saved before the test-mode swap, so the cache holds the server's
            // endpoints and never the test URLs.
            context?.let { SpUtil.setReqUrls(it, rtbUrls) }
            if (testMode) {
                rtbUrls.clear()
                rtbUrls.addAll(testRtbUrls)
            }
            return true
        }
        return false
    }

    private fun initCarrier(context: Context) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        carrier = telephonyManager.networkOperatorName
        // An empty operator name becomes null.
        if (carrier.isNullOrEmpty()) {
            carrier = null
        }
    }

    private fun initIfa(context: Context) {
        // The ad id lookup runs on IO; the result is assigned back on the main thread, falling
        // back to ANDROID_ID when empty.
        scope.launch {
            var ifa:String? = null
            withContext(Dispatchers.IO) {
                try {
                    ifa = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                } catch (e: Exception) {
                    //可能无google服务
                }
            }
            this@MvsAdManager.ifa = ifa
            if (this@MvsAdManager.ifa.isNullOrEmpty()) {
                //取不到广告ID时用android_id代替
                this@MvsAdManager.ifa = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
    }

    //组合和填充配置 ===========================================================================================

    /**
     * 设置组合配置
     *
     * @param[mixBean] 组合项目
     */
    fun initMix(mixBean: AdxMixBean){
        this.mixBean = mixBean
    }

    /**
     * 设置填充配置
     *
     * @param[mixBean] 填充项目
     */
    fun initFill(mixBean: AdxMixBean){
        this.fillBean = mixBean
    }

    //公共方法 ===========================================================================================
    fun recycle(){
        appIsBackground = true
    }

    fun resume(){
        appIsBackground = false
    }

    fun isFillTestCountry():Boolean{
        // True only when the fill bean's banner country list has an entry equal to the config
        // country, ignoring case. For example, ["us"] with country "US" gives true, and a null
        // country gives false.
        if (this.fillBean?.banner?.country?.any { it != null && country != null && it.equals(country, true) } == true)
            return true
        return false
    }

    fun getConnectionType():Int{
        return if (context != null) CommonUtil.getNetworkType(context!!) else 0
    }

    fun setMixToggle(isOpen:Boolean){//组合请求总开关
        mixRequestToggle = isOpen
    }

    fun setFillToggle(isOpen:Boolean){//填充请求总开关
        fillRequestToggle = isOpen
    }

    fun getMccMnc(): String {
        // Returns the MCC+MNC digits of the current network operator.
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE)
        return if (telephonyManager != null) {
            (telephonyManager as TelephonyManager).networkOperator
        } else ""
    }
}
