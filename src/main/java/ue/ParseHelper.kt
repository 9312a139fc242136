package ue

import app.download2.ApiKeyStore
import app.parser.RetrofitFactory
import app.parser.TkApi
import app.parser.UserAgentProvider
import downloader.tk.model.video_.Awe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses a post link of the WebView batch (BatchDownloadItemInfo.postUrl) into its aweme item, through
 * the tokapi post API as RapidParseSource asks it. The result goes to a UrlParseCallback on the main
 * thread, where BatchDownloadService keeps its queues.
 */
class ParseHelper {
    interface UrlParseCallback {
        fun onSuccess(awe: Awe)

        fun onFailure()
    }

    /** The post id of a link like https://www.tiktok.com/@user/video/7300000000000000001; null if it has none. */
    fun extractId(url: String): String? = ID.find(url)?.groupValues?.get(1)

    suspend fun parse(url: String, callback: UrlParseCallback) {
        val awe = try {
            val api = RetrofitFactory.getRetrofit(BASE_URL).create(TkApi::class.java)
            val keys = ApiKeyStore.getInstance().loadRapidApiKeysSecondary()
            val res = api.fetchPostByUrl(UserAgentProvider.randomUserAgent(), keys[kotlin.random.Random(System.currentTimeMillis()).nextInt(keys.size)], url)
            if (res.status_code == 0) res.aweme_detail else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        withContext(Dispatchers.Main) {
            if (awe != null) callback.onSuccess(awe) else callback.onFailure()
        }
    }

    companion object {
        const val BASE_URL = "https://tokapi-mobile-version.p.rapidapi.com/"
        private val ID = Regex("/(?:video|photo|v)/(\\d+)")
    }
}
