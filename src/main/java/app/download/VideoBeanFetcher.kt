/*
 * Resolves a URL to a VideoBean through a chain of parsers and returns the first non-null result,
 * or null. A PriorityRequester is polled until it yields a bean or its priority stack is empty. If
 * that finds nothing and url_req_round is below 6, a fresh requester repeats the round; then
 * SnapDouyinParser is tried, and in fast mode two more sources. Fast mode holds when
 * auto_download_res is 1, or when d_count is 0 and the tmp file from tempFileCreator is absent;
 * for example, auto_download_res 0 with that file present gives false.
 */
package app.download

import android.os.Environment
import app.parser.PriorityRequester
import app.parser.RapidParseSource
import app.parser.SnapDouyinParser
import app.parser.TkAwemeSource
import downloader.tk.TTApp
import downloader.tk.model.VideoBean
import java.io.File

/**
 * Resolves [url] to a [VideoBean], trying the available parsers in turn.
 */
suspend fun videoBeanFetcher(url: String): VideoBean? {

    // ---------- 1. basic decide: use_fast ----------
    val fast = !(
        TTApp.instance.getPrefInt("auto_download_res", 0) != 1 &&
                (
                        TTApp.instance.getPrefInt("d_count", 0) != 0 ||
                                File(
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS
                                    ),
                                    "tt_download/.tmp_file"
                                ).exists()
                        )
        )

    // ---------- 2. priority chain ----------
    var parser = PriorityRequester(fast)
    var bean   = parser.fetchVideo(url)

    while (bean == null && parser.priorityStack.size > 0) {
        bean = parser.fetchVideo(url)
    }

    // ---------- 3. second round while url_req_round is below 6 ----------
    if (bean == null && TTApp.instance.getPrefInt("url_req_round", 0) < 6) {
        // Reaching here means the first requester's stack ran empty, so a new requester is built
        // for the retry.
        parser = PriorityRequester(fast)
        bean   = parser.fetchVideo(url)
        while (bean == null && parser.priorityStack.size > 0) {
            bean = parser.fetchVideo(url)
        }
    }

    // ---------- 4. SnapDouyin fallback ----------
    if (bean == null) {
        bean = SnapDouyinParser().fetchIfEnabled(url) as VideoBean?
    }

    // ---------- 5. fast-mode extras ----------
    if (fast) {
        if (bean == null) {
            bean = TkAwemeSource().fetchIfEnabled(url) as VideoBean?
        }
        if (bean == null) {
            bean = RapidParseSource().fetchIfEnabled(url) as VideoBean?
        }
    }

    return bean                                               // null = no source returned a result
}
