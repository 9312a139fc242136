/*
 * Fetches parse data for a link from the tikwm API with a random user agent. A result code of 0 is
 * mapped to a VideoBean; anything else, or any exception, gives null.
 */
package app.parser

import downloader.tk.model.VideoBean
import util.mapToVideoBean

class TikwmParser : ApiEndpoint() {
    override val baseUrl = "https://tikwm.com"
    override val maxRetries = 3

    override suspend fun fetch(url: String): VideoBean? {
        return try {
            val api = RetrofitFactory.getRetrofit(apiName).create(TkApi::class.java)
            val ua = UserAgentProvider.randomUserAgent()
            val result = api.fetchTikwmParse(ua, url, 12, 0, 0, 1)
            if (result.code == 0) mapToVideoBean(result) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
