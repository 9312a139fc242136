package downloader.tk.model

/**
 * Internal to this module, with non-null fields; fatal_item_ids holds untyped elements.
 */
internal data class Extra(
    var fatal_item_ids: List<Any>,
    var logid: String,
    var now: Long
)
