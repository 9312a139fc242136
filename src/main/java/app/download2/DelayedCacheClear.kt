/*
 * Suspends one millisecond, then passes index to onProgress on a non-null callback.
 */
package app.download2

import kotlinx.coroutines.delay

class DelayedCacheClear(
    private val cache: DownloadCallback?,
    private val index: Int,
) {
    suspend fun run() {
        delay(1L)
        cache?.onProgress(index)
    }
}
