package bindings

import app.download3.DetailViewModel
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/**
 * The music download's (progress, state) callback for a view model; kind 5 is the detail screen's:
 * state -1 shows "downloading n%", 1 (done) offers to play, anything else (failed) offers the
 * download again.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(progress: Int, state: Int) {
        val detail = viewModel as DetailViewModel
        detail.bgmTitle.value = when (state) {
            -1 -> "${detail.app.getString(R.string.downloading)} $progress%"
            1 -> detail.app.getString(R.string.play)
            else -> detail.app.getString(R.string.download_bgm)
        }
    }
}
