/*
 * Holds nullable author fields, and @Keep stops code shrinkers from removing or renaming them.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class Author(
    var avatar: String?,
    var id: String?,
    var nickname: String?,
    var unique_id: String?
)
