/*
 * Sets the target's userAgent to the given url, clears its apiKey, enables it, then returns what
 * its fetchData() produces.
 */
package app.parser

import kotlinx.coroutines.CoroutineScope

class ParserSetupLambda(
    private val target: RotatingHostSource,
    private val url: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        target.userAgent = url
        target.apiKey = ""
        target.enabled = true
        return target.fetchData()
    }
}
