/*
 * Turns shared video links into video ids and downloads a file to local storage, next to small
 * Android helpers. resolveRedirectUrl is the entry for links: a URL that already has a /video/
 * segment goes straight to extractVideoId, any other is first sent through resolveRedirect, which
 * reads one Location header, and the result is parsed the same way. downloadFile stands apart and
 * reports only through its DownloadCallback. The logging methods all pass through isLoggable.
 * Companion members need no object, and the companion also holds a settable instance and several
 * prebuilt ones.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.Resources
import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.ump.FormError
import app.download2.DownloadCallback
import app.parser.StandIn
import app.parser.TkApi
import downloader.tk.TTApp
import retrofit2.Retrofit
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The app's members of this R8-merged class (redirects and video ids of share links, the mp3 download,
 * small platform helpers). The library internals merged into it are in MediaHelperLibraryParts.kt, which stays
 * out of the build.
 */
class MediaHelper() {

    constructor(variant: Int) : this()

    /**
     * ACTION_MOVE is not handled, so the parent's no-intercept flag stays set from the down event
     * until the gesture ends with an up or a cancel. A view group without a parent does nothing.
     */
    fun disallowInterceptOnTouch(viewGroup: ViewGroup, event: MotionEvent) {
        val parent = viewGroup.parent ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Returns null for any response outside 300..399 and for any exception. The connection is
     * closed in finally on every path. Only the first hop is read, because redirects are not
     * followed.
     */
    suspend fun resolveRedirect(redirectUrl: String): String? {
        var finalUrl: String? = null
        var connection: HttpURLConnection? = null
        try {
            val u = URL(StandIn.rewrite(redirectUrl))
            val responseCode = withContext(Dispatchers.IO) {
                connection = (u.openConnection() as HttpURLConnection).apply {
                    // Turning off redirect following keeps the 3xx response, so its Location
                    // header can be read instead of the final page.
                    instanceFollowRedirects = false
                    connect()
                }
                connection?.responseCode
            }
            if (responseCode in 300..399) {
                val locationHeader = connection?.getHeaderField("Location")
                finalUrl = if (locationHeader?.startsWith("http") == true) {
                    locationHeader
                } else {
                    "${u.protocol}://${u.host}$locationHeader"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        return finalUrl
    }

    suspend fun downloadFile(
        fileUrl: String, destinationFile: File,
        successCallBack: DownloadCallback?
    ) {
        try {
            // The base URL is only the scheme and host plus a trailing slash, which Retrofit's
            // baseUrl expects. The full URL is then passed to fetchByUrl.
            val baseURL = "${URL(fileUrl).protocol}://${URL(fileUrl).host}/"
            val builder = Retrofit.Builder()
            builder.baseUrl(baseURL)
            val client = builder.build()
            // mkdirs creates the parent and any missing ancestors; a null parent skips it.
            if (destinationFile.parentFile == null || destinationFile.parentFile?.exists() == false) {
                destinationFile.parentFile?.mkdirs()
            }
            val api = client.create(TkApi::class.java)
            // The request carries TTApp.instance.headerValue as its user-agent argument.
            val userAgent = TTApp.instance.headerValue
            val body = api.fetchByUrl(StandIn.rewrite(fileUrl), userAgent)
            coroutineScope {
                // Stream the downloaded body into the destination file.
                body.byteStream().use { input ->
                    destinationFile.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // onFinish runs only after the whole body has been copied. Any exception earlier in
            // the method skips it and calls onStart instead.
            successCallBack?.onFinish()
        } catch (ex: Exception) {
            ex.printStackTrace()
            successCallBack?.onStart()
        }
    }

    /**
     * A URL with /video/ is parsed without any network call. Any other URL costs one HTTP request
     * before parsing, and yields null if that request gives no usable redirect.
     */
    suspend fun resolveRedirectUrl(url: String): String? {
        if (url.contains("/video/")) {
            return extractVideoId(url)
        }
        val redirectedUrl = resolveRedirect(url)
        return extractVideoId(redirectedUrl)
    }

    fun logWarning(message: String?, exception: Exception?) {
        if (!isLoggable(Log.WARN)) return
        Log.w("FirebaseCrashlytics", message, exception)
    }

    fun logVerbose(message: String?) {
        if (!isLoggable(Log.VERBOSE)) return
        Log.v("FirebaseCrashlytics", message, null)
    }

    fun logDebug(message: String?) {
        if (!isLoggable(Log.DEBUG)) return
        Log.d("FirebaseCrashlytics", message, null)
    }

    /**
     * Log.INFO is 4, so warnings and higher always pass. Verbose and debug messages pass only when
     * Log.isLoggable enables them for this tag.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable(
            "FirebaseCrashlytics",
            level
        )
    }

    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    fun setAllCaps(allCaps: Boolean) {
    }

    fun setEnabled(enabled: Boolean) {
    }

    fun getProviderInfo(privateUserData: ResolveInfo): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    /**
     * Always returns an empty list, whatever the intent.
     */
    fun queryResolvers(pm: PackageManager, resolveIntent: Intent) =
        Collections.emptyList<ResolveInfo>()

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? =
        pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    fun isRequested(): Boolean = false

    fun allow() {
    }

    fun clearState() {
    }

    companion object {
        @JvmField
        var instance: MediaHelper? = null

        @JvmField
        val NO_OP = MediaHelper()

        @JvmField
        val EMPTY_STRINGS = arrayOf<String>()

        @JvmField
        val UNSUPPORTED = MediaHelper()

        @JvmField
        val EMPTY = MediaHelper()

        @JvmField
        val DEFAULT = MediaHelper()

        @JvmField
        val STUB = MediaHelper()

        @JvmField
        val SHARED = MediaHelper()

        @JvmField
        val BASIC = MediaHelper()

        @JvmField
        val FALLBACK = MediaHelper()

        private const val AUTHORITY = "androidx.navigation"
        private const val NAV_UNIFORM_RESOURCE_SCHEME = "android-app://"

        /**
         * Both null and "" give false.
         */
        @JvmStatic
        fun isNotEmpty(screenTimeout: String?): Boolean = screenTimeout?.isNotEmpty() == true

        @JvmStatic
        fun logConsentError(consentError: FormError?) {
            consentError?.let { "consentError ${it.errorCode}: ${it.message}" }
        }

        @JvmStatic
        fun toNavigationUri(screenTimeout: String?): String =
            screenTimeout?.let { "$NAV_UNIFORM_RESOURCE_SCHEME$AUTHORITY/$it" } ?: ""

        @JvmStatic
        fun dispatchLifecycleEvent(screenTimeout: Activity, screenTimeout2: Lifecycle.Event) {
            // Activities that are not LifecycleOwners, or whose lifecycle is not a
            // LifecycleRegistry, are skipped without error.
            if (screenTimeout is LifecycleOwner) {
                (screenTimeout.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(screenTimeout2)
            }
        }

        @JvmStatic
        fun resourceIdToName(context: Context, id: Int): String {
            // Ids with no package byte in their top byte are returned as plain numbers without a
            // lookup. Ids that are not found fall back to their number too.
            return if (id <= 0x00FFFFFF) {
                id.toString()
            } else {
                try {
                    context.resources.getResourceName(id)
                } catch (e: Resources.NotFoundException) {
                    id.toString()
                }
            }
        }

        @JvmStatic
        fun extractVideoId(url: String?): String? {
            if (url == null) {
                return null
            }
            var videoId: String?
            try {
                // The index is taken on the full URL but applied to the path. If /video/ appears
                // only after "?", substring throws, videoId becomes null, and parsing falls back
                // to share_item_id.
                val index = url.indexOf("/video/")
                if (index != -1) {
                    val path = if (url.contains("?")) url.substring(0, url.indexOf("?")) else url
                    // Skip past "/video/" to the identifier.
                    videoId = path.substring(index + 7)
                    if (videoId.contains("/")) {
                        videoId = videoId.substring(0, videoId.indexOf("/"))
                    }
                } else {
                    videoId = null
                }
            } catch (e: Exception) {
                videoId = null
            }
            if (videoId == null) {
                var shareItemId: String? = null
                // For ?share_item_id=98&x=1 the loop stops at the first matching pair and returns
                // 98. When the parameter is absent, the result stays null.
                if (url.indexOf("share_item_id=") != -1) {
                    val query = URL(url).query
                    for (param in query.split("&")) {
                        val pair = param.split("=")
                        if (pair.size > 1 && pair[0] == "share_item_id") {
                            shareItemId = pair[1]
                            break
                        }
                    }
                }
                videoId = shareItemId
            }
            return videoId
        }
    }
}
