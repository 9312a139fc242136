package downloader.tk.model

/**
 * Internal to this module; impr_id is non-null, so it must always be supplied.
 */
internal data class LogPb(
    var impr_id: String
)
