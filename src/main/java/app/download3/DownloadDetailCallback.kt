/*
 * Acts as a one-argument callback for DownloadDetailActivity, with callbackType picking the
 * action. Type 0 sets leftFinished and finishes the activity. Type 1 shows a percentage, and other
 * types switch bgmTitle and the mp3 view's BillingState call.
 */
package app.download3

import app.billing.BillingState
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.download.DownloadDetailActivity

class DownloadDetailCallback(
    private val activity: DownloadDetailActivity,
    private val callbackType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (this.callbackType) {
            0 -> { activity.leftFinished = true
                activity.finish() }
            // An Int of 42 shows "<downloading text> 42%"; a null argument shows "null%".
            1 -> { activity.viewModel.bgmTitle.value = "${activity.getString(R.string.downloading)} ${p1 as Int?}%" }
            else  -> {  if (p1 as Boolean) {
                    activity.viewModel.bgmTitle.value = activity.getString(R.string.play)
                    BillingState.registerRestoreRecyclerViewInjects(activity, activity.binding.mp3)
                } else {
                    activity.viewModel.bgmTitle.value = activity.getString(R.string.download_bgm)
                    BillingState.onDragListenerDisabled(activity, activity.binding.mp3)
                } }
        }
    }
}
