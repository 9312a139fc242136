/*
 * Models a single-item response: one Awe detail, a status code and message, plus extra and log
 * data.
 */
package downloader.tk.model

import downloader.tk.model.video_.Awe

data class TkParseBean7(
    var aweme_detail: Awe,
    var extra: Extra,
    var log_pb: LogPb,
    var status_code: Int,
    var status_msg: String
)
