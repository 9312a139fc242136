package downloader.tk.model

/**
 * Non-null fields; fatal_item_ids holds untyped elements.
 */
data class Extra(
    var fatal_item_ids: List<Any>,
    var logid: String,
    var now: Long
)
