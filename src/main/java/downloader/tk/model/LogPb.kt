package downloader.tk.model

/**
 * impr_id is non-null, so it must always be supplied.
 */
data class LogPb(
    var impr_id: String
)
