/*
 * Fetches parse data for a link from a RapidAPI endpoint, using a random user agent and one stored
 * key per request. A result code of 0 is mapped to a VideoBean; any other code, or any exception,
 * yields null.
 */
package app.parser

import app.download2.ApiKeyStore
import downloader.tk.model.VideoBean
import kotlin.random.Random
import util.mapToVideoBean

class RapidApiParser : ApiEndpoint() {
    override val baseUrl = "https://tiktok-video-no-watermark2.p.rapidapi.com/"
    override val maxRetries = 2

    val keys: List<String> = ApiKeyStore.getInstance().loadRapidApiKeys()

    override suspend fun fetch(url: String): VideoBean? {
        return try {
            val api = RetrofitFactory.getRetrofit(apiName).create(TkApi::class.java)
            val ua = UserAgentProvider.randomUserAgent()
            // A key is picked at random, seeded with the current time
            val rand = Random(System.currentTimeMillis())
            // With an empty key list, nextInt throws, and the catch below turns that into null.
            val key = keys[rand.nextInt(keys.size)]
            val result = api.fetchParseRapidApi(ua, key, url, 1)
            if (result.code == 0) mapToVideoBean(result) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
