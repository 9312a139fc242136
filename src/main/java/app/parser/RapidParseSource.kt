package app.parser

import app.download2.ApiKeyStore
import downloader.tk.model.VideoBean
import util.mapToVideoBean

class RapidParseSource : ApiEndpoint() { // no pagination
    val hosts   = ApiKeyStore.getInstance().loadRapidApiKeysSecondary()
    override val baseUrl get() = "https://tokapi-mobile-version.p.rapidapi.com/"
    override val maxRetries get() = 7

    override suspend fun fetch(rawUrl: String): VideoBean? {
        return try {
            val api  = RetrofitFactory.getRetrofit(apiName).create(TkApi::class.java)
            val res  = api.fetchPostByUrl(
                UserAgentProvider.randomUserAgent(),
                hosts[kotlin.random.Random(System.currentTimeMillis()).nextInt(hosts.size)],
                rawUrl
            )
            if (res.status_code == 0) mapToVideoBean(res.aweme_detail) else null
        } catch (e: Exception) { e.printStackTrace(); null }
    }
}
