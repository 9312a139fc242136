package app.parser

import app.download2.ApiKeyStore
import com.google.gson.Gson
import com.google.gson.JsonArray

/**
 * Base for single-url parse endpoints. Each endpoint can be switched off by remote config through
 * its toggle index.
 * (Kotlin form of ApiEndpoint.java, which stays out of the build: the parsers override its members
 * as a suspend fun and vals.)
 */
abstract class ApiEndpoint {
    private val apiNameLazy = lazy(SiteParserGetterFn(this, 0))
    private val toggleIndexLazy = lazy(SiteParserGetterFn(this, 1))
    /** The base url, read once. */
    val apiName: String get() = apiNameLazy.value as String
    /** The api number (maxRetries): the api_toggle index and the reqNum of the success counts. */
    val toggleIndex: Int get() = toggleIndexLazy.value as Int

    abstract val baseUrl: String

    abstract suspend fun fetch(url: String): Any?

    abstract val maxRetries: Int

    /**
     * Runs fetch only when this endpoint's toggle is on, and returns null without a request when
     * it is off.
     */
    suspend fun fetchIfEnabled(str: String): Any? {
        // toggleIndex is 1-based; a value of 0 gives -1 and makes the list lookup throw.
        val intValue = toggleIndex - 1
        val store = ApiKeyStore.getInstance()
        // Default on/off state per api; remote config replaces it only when it lists more than six entries
        val boolList = arrayListOf(true, true, false, false, true, true, true)
        val raw_json = store.remoteConfig.getString("api_toggle")

        val jArray = Gson().fromJson(raw_json, JsonArray::class.java)
        val keyNum = jArray?.size() ?: 0
        // Only a config with seven or more entries replaces the defaults. With 3 entries the list
        // grows to 10, and indices 0–6 still read the defaults.
        if (keyNum > 6) {
            boolList.clear()
        }

        if (jArray != null) {
            for (key in jArray) {
                boolList.add(key.asBoolean)
            }
        }
        // An index past the end of the list counts as enabled.
        if (intValue >= boolList.size || boolList[intValue]) {
            return fetch(str)
        }
        LogUtil.d("api is closed: $apiName")
        return null
    }
}
