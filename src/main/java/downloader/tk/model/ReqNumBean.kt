/*
 * Pairs a reqNum value with its succCount; both stay mutable.
 */
package downloader.tk.model

data class ReqNumBean(
    var reqNum: Int,
    var succCount: Int
)
