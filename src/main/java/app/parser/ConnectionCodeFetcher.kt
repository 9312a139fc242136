package app.parser

import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionCodeFetcher(
    private val resultRef: Ref.ObjectRef<HttpURLConnection?>,
    private val url: URL
) {
    suspend operator fun invoke(): Int? = withContext(Dispatchers.IO) {
        resultRef.element = (URL(StandIn.rewrite(url.toString())).openConnection() as HttpURLConnection).also {
            it.instanceFollowRedirects = false
        }

        return@withContext resultRef.element?.responseCode
    }
}
