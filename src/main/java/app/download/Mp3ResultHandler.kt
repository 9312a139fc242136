package app.download

import downloader.tk.model.VideoBean

/**
 * What the mp3 chain reports to the home tab: (progress, -1) progress, (0, 0) failure, (100, 1) saved. The mp3 is
 * type 2 of the view model (its image* states).
 */
class Mp3ResultHandler(private val kind: Int, private val vm: VideoDownloadViewModel, private val bean: VideoBean) :
    (Int, Int) -> Unit {
    override fun invoke(progress: Int, state: Int) {
        when (state) {
            -1 -> vm.imageProgressValue.postValue(progress)
            0 -> vm.updateFailState(2)
            1 -> VideoDownloadViewModel.handleDownloadSuccess(vm, 2, bean)
        }
    }
}
