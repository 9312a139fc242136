package app.download3

import android.view.View
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/**
 * A row's clicks, routed as app.dispatch.ClickListener kind 4 does: "more" opens the item menu,
 * the author name or icon the author's page, anything else the item.
 */
class DownloadItemClickListener(
    private val holder: DownloadViewHolder,
    private val adapter: DownloadListAdapter
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val pos = holder.absoluteAdapterPosition
        when (view.id) {
            R.id.more -> (adapter.onItemSelect as ((View, Int) -> Unit)?)?.invoke(view, pos)
            R.id.author, R.id.author_icon -> (adapter.onLongClick as ((Any?) -> Unit)?)?.invoke(pos)
            else -> (adapter.onItemClick as ((Any?) -> Unit)?)?.invoke(pos)
        }
    }
}
