/*
 * Resolves a single video URL into a VideoBean, trying one source after another until one of them
 * gives a result. A first PriorityRequester is asked once, then asked again for as long as its
 * priorityStack is non-empty. If that fails and the stored url_req_round preference is below 6, a
 * new requester repeats the same pattern. SnapDouyinParser is the last fallback. A null url is
 * passed on everywhere as an empty string.
 */
package app.batch

import app.parser.PriorityRequester
import app.parser.SnapDouyinParser
import app.holders.AppContext
import prefs.PrefsUtil
import downloader.tk.model.VideoBean

class FetchVideoByUrl(private val url: String?) {
    suspend fun run(): VideoBean? {
        val priorityRequester = PriorityRequester(true)

        // A non-null result returns at once, skipping the retries and every fallback below.
        priorityRequester.fetchVideo(url.orEmpty()).run {
            this?.let {
                return this
            }
            priorityRequester.priorityStack.run {
                // The loop ends only when a call returns a bean or the stack's size drops to zero,
                // so its length depends on what fetchVideo does to priorityStack.
                while (this.size > 0) {
                    priorityRequester.fetchVideo(url.orEmpty()).run {
                        if (this != null) {
                            return this
                        }
                    }
                }
            }
        }

        // When the key is absent the default is 0, which passes the check, so the second round
        // runs.
        if (PrefsUtil.getPrefs(AppContext.get()).getInt(
                "url_req_round",
                0
            ) < 6
        ) {  // url_req_round 小于 6 时用新的请求器再解析一轮
            val priorityRequester = PriorityRequester(true)

            priorityRequester.fetchVideo(url.orEmpty()).run {
                this?.let {
                    return this
                }
                priorityRequester.priorityStack.run {
                    while (this.size > 0) {
                        priorityRequester.fetchVideo(url.orEmpty()).run {
                            if (this != null) {
                                return this
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after both rounds fail, and its result, which may be null, is the
        // final answer.
        return SnapDouyinParser().fetchIfEnabled(url.orEmpty()) as VideoBean?
    }
}
