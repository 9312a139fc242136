/*
 * Handles a downloaded item's popup-menu choice. Details and wallpaper open an activity with the
 * video as the "bean" extra, and share opens a chooser for the video's origin_url as plain text.
 * Delete first asks for confirmation, then removes the item through the fragment and reloads its
 * list. Any other item reports the click as not handled.
 */
package app.popup

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.download3.BaseDownloadPageFragment
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import kotlinx.coroutines.launch

/**
 * The item "more" menus (menu_video_more, menu_image_more, menu_mp3_more): details, set as
 * wallpaper, share, delete.
 */
class DownloadMenuClickListener(
    private val fragment: BaseDownloadPageFragment,
    private val video: VideoBean,
    private val position: Int,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = fragment.requireContext()
        when (item.itemId) {
            R.id.menu_detail -> fragment.startActivity(
                Intent(context, downloader.tk.userinterface.download.DownloadDetailActivity::class.java).putExtra("bean", video)
            )
            R.id.menu_wallpaper -> fragment.startActivity(
                Intent(context, downloader.tk.userinterface.wallpaper.ImageWallpaperActivity::class.java).putExtra("bean", video)
            )
            R.id.menu_share -> fragment.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, video.origin_url), null)
            )
            // The dialog's argument is cast to Boolean, so it must pass one; it says whether the
            // item's files go too.
            R.id.menu_delete -> fragment.showDeleteConfirmDialog { alsoDeleteFiles ->
                fragment.lifecycleScope.launch {
                    fragment.deleteSelected(arrayListOf(video), alsoDeleteFiles as Boolean)
                    // Runs after deleteSelected in the same coroutine, so the reloaded list no
                    // longer shows the item.
                    fragment.reloadList()
                }
            }
            else -> return false
        }
        // True marks the click as handled for the four known items.
        return true
    }
}
