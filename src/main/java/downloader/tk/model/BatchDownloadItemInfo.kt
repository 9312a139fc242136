/*
 * Describes one batch download entry and is Serializable so it can be passed whole. Every field is
 * nullable except the Int itemIndex.
 */
package downloader.tk.model

import java.io.Serializable

data class BatchDownloadItemInfo(
    var uniqueId: String?,
    var userName: String?,
    var avatarUrl: String?,
    var postUrl: String?,
    var coverUrl: String?,
    var desc: String?,
    var mimeType: String?,
    var script: String?,
    var itemIndex: Int
) : Serializable
