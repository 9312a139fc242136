/*
 * Pairs one TKItemData with a status code, a message and a processing time.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class TKParseBean(
    var code: Int,
    var data: TKItemData,
    var msg: String,
    var processed_time: Double
)
