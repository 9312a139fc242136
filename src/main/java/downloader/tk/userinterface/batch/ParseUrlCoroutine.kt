package downloader.tk.userinterface.batch

import ue.ParseHelper

/** Parses one queued post link; the service's urlParseCallback saves the video or records the failure. */
suspend fun ParseUrlCoroutine(parseHelper: ParseHelper, service: BatchDownloadService, url: String) {
    parseHelper.parse(url, service.urlParseCallback)
}
