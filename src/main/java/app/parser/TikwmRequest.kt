/*
 * Calls the tikwm parse endpoint through a Retrofit TkApi, sending a random user agent and one
 * randomly chosen stored API key. A response with code 0 is mapped to a VideoBean; any other code,
 * or any exception, gives null.
 */
package app.parser

import downloader.tk.model.TKParseBean
import app.download2.ApiKeyStore
import kotlin.random.Random
import util.mapToVideoBean

/**
 * @Description : 使用tikwm接口
 */
class TikwmRequest : ApiEndpoint () {

    override val baseUrl: String
        get() = "https://api-node-us.tikwm.com"

    override val maxRetries: Int
        get() = 1

    private val apiKeys = ApiKeyStore.getInstance().loadTikwmKeys()

    override suspend fun fetch(url: String): Any? {
        return try {
            // 传递 apiName
            val api = RetrofitFactory.getRetrofit(apiName).create(TkApi::class.java)

            val ua = UserAgentProvider.randomUserAgent()

            LogUtil.d("tikwm keys : ${apiKeys.size}")
            // 随机获取一个key
            val randomKey = apiKeys[Random(System.currentTimeMillis()).nextInt(apiKeys.size)]

            // 调用接口时传入 ua 和 key参数
            val res = api.fetchParseWithApiKey(ua, randomKey, url, 1)
            (res as TKParseBean).let { if (it.code == 0) mapToVideoBean(it) else null }
        } catch (e: Exception) {
            // Any failure, whether in the request, the cast or the mapping, is turned into null
            // rather than thrown to the caller.
            e.printStackTrace()
            null
        }
    }
}
