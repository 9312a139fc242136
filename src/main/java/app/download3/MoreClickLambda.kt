/*
 * Handles a tap on an item's more button: it logs the event, then opens the overflow menu for the
 * page type; other type values are only logged.
 */
package app.download3

import android.view.View
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import analytics.Analytics

class MoreClickLambda(
    private val owner: BaseDownloadPageFragment
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        Analytics.logEvent("downloads_post_more_click")
        when (owner.viewModel.type.value) {
            1 -> owner.moreAction(view, R.menu.menu_video_more, position)
            3 -> owner.moreAction(view, R.menu.menu_image_more, position)
            2 -> owner.moreAction(view, R.menu.menu_mp3_more, position)
        }
    }
}
