package app.parser

import app.download2.ApiKeyStore
import downloader.tk.model.VideoBean
import util.mapItemToVideoBean

class TikwmSource : RotatingHostSource() {
    override fun loadHosts(): List<String> = ApiKeyStore.getInstance().loadTikwmKeys()
    override val baseUrl: String get() = "https://api-node-us.tikwm.com/"

    override suspend fun fetchData(): List<VideoBean> {
        return try {
            val api = RetrofitFactory.getRetrofit(lazyBaseUrl.value).create(TkApi::class.java)
            val resp = api.fetchUserPostsHd(
                UserAgentProvider.randomUserAgent(), pickHost(), userAgent,
                15, apiKey, 1
            )

            if (resp.code == 0) {
                apiKey = resp.data.cursor
                enabled = resp.data.hasMore
                resp.data.videos.map { mapItemToVideoBean(it) }
            } else emptyList()
        } catch (e: Exception) { e.printStackTrace(); emptyList() }
    }

    companion object {
        /** The one instance the batch list pages through (its cursor and has-more flag). */
        val api = TikwmSource()
        val lazyApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { "https://tiktok-video-no-watermark2.p.rapidapi.com/" }
    }
}
