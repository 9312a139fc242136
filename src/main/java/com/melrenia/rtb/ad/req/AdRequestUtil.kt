/*
 * Builds bid request entities for banner, interstitial, native and rewarded ad units, sends them
 * to bid endpoints, and hands back the first response that arrives as an AdResult. Each public
 * method launches a coroutine on the Main dispatcher, builds entities and runs network calls
 * inside withContext(Dispatchers.IO), and then invokes the callback on Main. Every network call
 * goes through doRequest, which picks endpoint URLs from MvsAdManager.instance, tries them in
 * order and rewrites macros in the winning bid. Priority values follow the generator used: 3 for
 * video, 2 for native and 1 for banner.
 */
package com.melrenia.rtb.ad.req

import android.content.Context
import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.ad.AdSize
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity.base.Banner
import com.melrenia.rtb.entity.base.Native
import com.melrenia.rtb.entity_utils.BannerGenerate
import com.melrenia.rtb.entity_utils.NativeGenerate
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate
import com.melrenia.rtb.entity_utils.VideoGenerate
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.net.AdBidRequest
import com.melrenia.rtb.util.MacroReplaceUtil
import com.melrenia.rtb.util.MyLog
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdRequestUtil {
    /**
     * Because this scope uses Dispatchers.Main and each withContext block returns to it, every
     * callback in this class runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Returns null when there is no device IP outside test mode, when no endpoint is configured,
     * or when every endpoint yields no response. Otherwise it returns the first non-null response
     * with the first bid's adm and nurl macro-expanded.
     */
    private suspend fun doRequest(entity: RTBReqEntity, isTest: Boolean = false): RTBResponseBean? {

        val ip = entity.device?.ip ?: ""
        // An empty or null device IP stops the request unless MvsAdManager is in testMode.
        if (ip.isEmpty() && !MvsAdManager.instance.testMode) {
            MyLog.d("ip is null, no request !")
            return null
        }
        // Endpoint choice: test fills use only the fill bean's banner endpoint, even for
        // interstitial test fills. When the mix toggle and country check pass, getUrls picks the
        // endpoint. Otherwise the request goes to the configured rtbUrls list.
        val strings: List<String> = if (isTest) {
            val endpoint = MvsAdManager.instance.fillBean?.banner?.endpoint
            if (endpoint.isNullOrEmpty()) emptyList() else listOf(endpoint)
        } else if (mixToggle())
            getUrls(entity)
        else
            MvsAdManager.instance.rtbUrls

        if (strings.isEmpty()) {
            MyLog.e("Have you call init(context) when you start app, or network is connectable?")
            return null
        }
        var bean: RTBResponseBean? = null
        // Endpoints are tried in list order and the loop stops at the first non-null response, so
        // later URLs are contacted only after earlier ones fail.
        for (string in strings) {
            val url = URL(string)
            val baseUrl = url.protocol + "://" + url.authority + "/"
            val path = url.path
            val params = HashMap<String, String>()
            // Query pieces without "=" are dropped, and for "k=v=w" only "v" is kept. Values stay
            // as raw query text because URL.query does not decode them.
            url.query?.split("&")?.forEach {
                val split = it.split("=")
                if (split.size > 1) {
                    params[split[0]] = split[1]
                }
            }
            bean = AdBidRequest().bidAd(baseUrl, path, params, entity)
            if (bean != null) break
        }
        bean ?: return null
        // Only the first bid of the first seatbid is rewritten. An empty seatbid or bid list
        // throws on get(0), and the catch swallows that, so the response is still returned
        // unchanged. If the adm rewrite throws, the nurl rewrite is skipped.
        try {
            bean.seatbid?.get(0)?.bid?.get(0)?.adm?.let {
                bean.seatbid?.get(0)?.bid?.get(0)?.adm =
                    MacroReplaceUtil.replaceMacro(it, entity, bean)
            }
            bean.seatbid?.get(0)?.bid?.get(0)?.nurl?.let{
                bean.seatbid?.get(0)?.bid?.get(0)?.nurl =
                    MacroReplaceUtil.replaceMacro(it, entity, bean)
            }
        } catch (e: Exception) {
        }
        return bean
    }


    /**
     * Starts from rtbUrls and, when the mix toggle is on, swaps in a single mix endpoint chosen by
     * the first impression's type. Banner takes precedence over native, and an empty endpoint
     * leaves rtbUrls in place.
     */
    private fun getUrls(entity: RTBReqEntity): List<String> {
        var result: List<String> = MvsAdManager.instance.rtbUrls
        if (MvsAdManager.instance.mixRequestToggle) {
            var banner: Banner? = null
            // The try blocks cover an empty imp list, where get(0) would throw and the impression
            // is then treated as absent.
            try {
                banner = entity.imp?.get(0)?.banner
            } catch (e: Exception) {
            }
            var native: Native? = null
            try {
                native = entity.imp?.get(0)?.native
            } catch (e: Exception) {
            }
            var url = ""
            if (banner != null) {
                url = MvsAdManager.instance.mixBean?.banner?.endpoint ?: ""
            } else if (native != null) {
                url = MvsAdManager.instance.mixBean?.native?.endpoint ?: ""
            }
            if (url.isNotEmpty()) result = listOf(url)
        }
        return result
    }

    /**
     * Returns true only when the mix toggle is on and the banner country list either contains the
     * current country or is null or empty. The banner list decides this for native requests too.
     * Example: country "US" with list ["US","CA"] gives true, while ["DE"] gives false, so rtbUrls
     * is used.
     */
    private fun mixToggle(): Boolean {
        MyLog.d(
            "mix req toggle : ${MvsAdManager.instance.mixRequestToggle}" +
                    ", list country : ${MvsAdManager.instance.mixBean?.banner?.country}" +
                    ", current country : ${MvsAdManager.instance.country}"
        )
        if (MvsAdManager.instance.mixRequestToggle) {
            if (MvsAdManager.instance.mixBean?.banner?.country?.contains(MvsAdManager.instance.country) == true
                || MvsAdManager.instance.mixBean?.banner?.country.isNullOrEmpty()
            ) {
                return true
            }
        }
        return false
    }


    /**
     * Makes a single banner request of the given size with type id 1. On success priority is 1. On
     * failure it is 0, and the entity and bean are both null.
     */
    fun requestBanner(
        context: Context,
        adUnitId: String,
        w: Int, h: Int,
        callback: (AdResult) -> Unit
    ) {
        scope.launch {
            val adResult = withContext(Dispatchers.IO) {
                val banner = BannerGenerate(context).setSize(w, h).generate()
                val list = listOf(RTBReqEntityGenerate(context, 1).generate(banner, adUnitId))
                // priority stays 0 unless the first entity gets a bid
                var priority = 0
                var reqEntity: RTBReqEntity? = null
                var bean: RTBResponseBean? = null
                // With a one-element list, a bid always lands at index 0, so success always
                // carries priority 1.
                for (index in list.indices) {
                    val entity = list[index]
                    bean = doRequest(entity)
                    if (bean != null) {
                        reqEntity = entity
                        if (index == 0) priority = 1
                        break
                    }
                }
                AdResult(bean != null, reqEntity, bean, priority)
            }
            callback(adResult)
        }
    }

    /**
     * Tries 320x50, 300x50 and 728x90 against the test fill endpoint and stops at the first bid.
     * The result carries priority 1 whether or not a bid came back.
     */
    fun requestBannerTestFill(
        context: Context,
        adUnitId: String,
        callback: (AdResult) -> Unit
    ) {
        val size = listOf(
            AdSize(320, 50),//320 x 50 mobile
            AdSize(300, 50),//300 x 50 mobile
            AdSize(728, 90),//728 x 90 tablet
        )
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                for (i in size) {
                    val banner = BannerGenerate(context).setSize(i.width, i.height).generate()
                    val entity = RTBReqEntityGenerate(context, 1).generate(banner, adUnitId)
                    val bean = doRequest(entity, true)
                    if (bean != null) {
                        return@withContext AdResult(
                            success = true,
                            adRequestEntity = entity,
                            adResultBean = bean,
                            priority = 1
                        )
                    }
                }
                return@withContext AdResult(
                    success = false,
                    adRequestEntity = null,
                    adResultBean = null,
                    priority = 1
                )
            }

            callback(result)
        }
    }

    /**
     * Falls back from video (type 3) to native (type 2) to banner (type 1), trying each stage's
     * sizes in order and stopping at the first bid. In the worst case it makes 4 + 1 + 5 = 10
     * doRequest calls, and each call may contact several endpoints.
     */
    fun requestInstl(
        context: Context,
        adUnitId: String,
        callback: (AdResult) -> Unit
    ) {
        val videoSize = listOf(
            AdSize(320, 250),//320 x 250 mobile
            AdSize(320, 480),//320 x 480 mobile
            AdSize(1920, 1080),//1920 x 1080 mobile and tablet
            AdSize(1024, 768),//1024 x 768 tablet
        )
        val nativeSize = listOf(
            AdSize(1200, 627),//1200 x 627 Facebook Feed Ads Banner
        )

        val bannerSize = listOf(
            AdSize(320, 480),//320 x 480 mobile
            AdSize(300, 250),//300 x 250 mobile
            AdSize(1024, 768),//1024 x 768 tablet
            AdSize(320, 50),//320 x 50 mobile
            AdSize(728, 90),//728 x 90 tablet
        )

        scope.launch {
            var result = withContext(Dispatchers.IO) {
                for (i in videoSize) {
                    val video = VideoGenerate(context).setSize(i.width, i.height).generate()
                    val entity = RTBReqEntityGenerate(context, 3).generate(video, adUnitId)
                    val bean = doRequest(entity)
                    if (bean != null) {
                        return@withContext AdResult(
                            success = true,
                            adRequestEntity = entity,
                            adResultBean = bean,
                            priority = 3
                        )
                    }
                }
                return@withContext AdResult(
                    success = false,
                    adRequestEntity = null,
                    adResultBean = null,
                    priority = 3
                )
            }
            // The native stage runs only when no video size received a bid. Its result replaces
            // the video failure, including its priority.
            if (!result.success) {
                result = withContext(Dispatchers.IO) {
                    for (i in nativeSize) {
                        val nativeEntity = NativeGenerate(context).setImgSize(i.width, i.height).generate()
                        val entity = RTBReqEntityGenerate(context, 2).generate(nativeEntity, adUnitId)
                        val bean = doRequest(entity)
                        if (bean != null) {
                            return@withContext AdResult(
                                success = true,
                                adRequestEntity = entity,
                                adResultBean = bean,
                                priority = 2
                            )
                        }
                    }
                    return@withContext AdResult(
                        success = false,
                        adRequestEntity = null,
                        adResultBean = null,
                        priority = 2
                    )
                }
            }
            // The banner stage runs only when both earlier stages failed. Its result is final, so
            // a complete miss reports priority 1.
            if (!result.success) {
                result = withContext(Dispatchers.IO) {
                    for (i in bannerSize) {
                        val banner = BannerGenerate(context).setSize(i.width, i.height).generate()
                        val entity = RTBReqEntityGenerate(context, 1).generate(banner, adUnitId)
                        val bean = doRequest(entity)
                        if (bean != null) {
                            return@withContext AdResult(
                                success = true,
                                adRequestEntity = entity,
                                adResultBean = bean,
                                priority = 1
                            )
                        }
                    }
                    return@withContext AdResult(
                        success = false,
                        adRequestEntity = null,
                        adResultBean = null,
                        priority = 1
                    )
                }
            }

            callback(result)
        }
    }


    /**
     * Tries only the 320x480 and 300x250 banner sizes against the test fill endpoint. Priority 1
     * is reported on both success and failure.
     */
    fun requestInstlTestFill(
        context: Context,
        adUnitId: String,
        callback: (AdResult) -> Unit
    ) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                val bannerSize = listOf(
                    AdSize(320, 480),//320 x 480 mobile
                    AdSize(300, 250),//300 x 250 mobile
                )
                for (i in bannerSize) {
                    val banner = BannerGenerate(context).setSize(i.width, i.height).generate()
                    val entity = RTBReqEntityGenerate(context, 1).generate(banner, adUnitId)
                    val bean = doRequest(entity, true)
                    if (bean != null) {
                        return@withContext AdResult(
                            success = true,
                            adRequestEntity = entity,
                            adResultBean = bean,
                            priority = 1
                        )
                    }
                }
                return@withContext AdResult(
                    success = false,
                    adRequestEntity = null,
                    adResultBean = null,
                    priority = 1
                )
            }

            callback(result)
        }
    }

    /**
     * Makes one native request with a 1200x627 image. Unlike the other methods, it returns the
     * request entity even when no bid came back.
     */
    fun requestNative(
        context: Context,
        adUnitId: String,
        callback: (AdResult) -> Unit
    ) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                val nativeEntity = NativeGenerate(context).setImgSize(1200, 627).generate()
                val entity = RTBReqEntityGenerate(context, 2).generate(nativeEntity, adUnitId)
                val bean = doRequest(entity)
                AdResult(bean != null, entity, bean, 2)
            }
            callback(result)
        }
    }

    /**
     * Tries the four video sizes in order with type id 3 and stops at the first bid. Failure
     * returns null entity and bean with priority 3.
     */
    fun requestReward(
        context: Context,
        adUnitId: String,
        callback: (AdResult) -> Unit
    ) {
        val videoSize = listOf(
            AdSize(320, 250),//320 x 250 mobile
            AdSize(320, 480),//320 x 480 mobile
            AdSize(1920, 1080),//1920 x 1080 mobile and tablet
            AdSize(1024, 768),//1024 x 768 tablet
        )

        scope.launch {
            val result = withContext(Dispatchers.IO) {
                for (i in videoSize) {
                    val video = VideoGenerate(context).setSize(i.width, i.height).generate()
                    val entity = RTBReqEntityGenerate(context, 3).generate(video, adUnitId)
                    val bean = doRequest(entity)
                    if (bean != null) {
                        return@withContext AdResult(
                            success = true,
                            adRequestEntity = entity,
                            adResultBean = bean,
                            priority = 3
                        )
                    }
                }
                return@withContext AdResult(
                    success = false,
                    adRequestEntity = null,
                    adResultBean = null,
                    priority = 3
                )
            }

            callback(result)
        }
    }

}
