package app.parser

import downloader.tk.model.VideoBean

class TikwmParser : ApiEndpoint() {
    override val baseUrl = "https://tikwm.com"
    override val maxRetries = 3

    override suspend fun fetch(url: String): VideoBean? {
        return try {
            val api = RetrofitFactory.getRetrofit(apiName).getService() as TkApi
            val ua = UserAgentProvider.getRandomUserAgent()
            val result = api.parseByTikwm(ua, url, 12, 0, 0, 1)
            // A nonzero code or any exception, including a network failure, yields null instead of
            // propagating.
            if (result.code == 0) mapToVideoBean(result) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
