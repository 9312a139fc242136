/*
 * Wraps a list response: a numeric code, a message, a Data payload and a Double processing time.
 */
package downloader.tk.model

data class TkVideoListBean(
    var code: Int,
    var data: Data,
    var msg: String,
    var processed_time: Double
)
