/*
 * Models a paged list of Awe items, with has_more as an Int and Long min_cursor and max_cursor
 * values.
 */
package downloader.tk.model

import downloader.tk.model.video_.Awe

data class TkVideoListBean3(
    var aweme_list: List<Awe>,
    var has_locate_item: Boolean,
    var has_more: Int,
    var max_cursor: Long,
    var min_cursor: Long,
    var status_code: Int,
    var status_msg: String
)
