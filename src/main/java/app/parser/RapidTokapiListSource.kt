package app.parser

import app.download2.ApiKeyStore
import downloader.tk.model.VideoBean
import util.mapToVideoBean

class RapidTokapiListSource : RotatingHostSource() {
    override fun loadHosts(): List<String> = ApiKeyStore.getInstance().loadRapidApiKeysSecondary()
    override val baseUrl: String get() = "https://tokapi-mobile-version.p.rapidapi.com/"

    override suspend fun fetchData(): List<VideoBean> {
        return try {
            val api = RetrofitFactory.getRetrofit(lazyBaseUrl.value).create(TkApi::class.java)
            val res = api.fetchUserPostsV1(
                UserAgentProvider.randomUserAgent(), pickHost(), userAgent,
                15, apiKey
            )

            if (res.status_code == 0) {
                apiKey = res.max_cursor.toString()
                enabled = res.has_more == 1
                res.aweme_list.mapNotNull { mapToVideoBean(it) }
            } else emptyList()
        } catch (e: Exception) { e.printStackTrace(); emptyList() }
    }

    companion object {
        /** The one instance the batch list pages through (its cursor and has-more flag). */
        val api = RapidTokapiListSource()
        val lazyApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { "https://tiktok-video-no-watermark2.p.rapidapi.com/" }
    }
}
