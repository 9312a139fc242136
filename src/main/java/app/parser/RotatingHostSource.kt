package app.parser

import downloader.tk.model.VideoBean
import kotlin.random.Random

/**
 * Base for sources that spread requests over a list of hosts. apiKey and host start empty and the
 * source starts enabled.
 * (Kotlin form of RotatingHostSource.java, which stays out of the build: the pagers override its
 * members as a suspend fun and vals.) For the pagers apiKey is the page cursor, enabled says
 * whether more pages follow, userAgent is the author's unique id and the hosts are the API keys.
 */
abstract class RotatingHostSource {

    val allHosts = lazy(ParserGetterFn(this, 0))
    var enabled: Boolean = true
    val hosts = lazy(ParserGetterFn(this, 1))
    var apiKey: String = ""
    var host: String = ""
    var userAgent: String = ""
    val lazyBaseUrl = lazy { baseUrl }

    abstract fun loadHosts(): List<String>

    open fun loadDefaults(): List<String> = loadHosts()

    abstract suspend fun fetchData(): List<VideoBean>

    abstract val baseUrl: String

    /**
     * The seed is the current millisecond, so two calls in the same millisecond pick the same
     * host.
     */
    fun pickHost(): String {
        val list = hosts.value as List<*>
        return list[Random(System.currentTimeMillis()).nextInt((hosts.value as List<*>).size)] as String
    }
}
