/*
 * Appends a page of videos to the view model and marks each one that has already been downloaded.
 * It then either shows the new rows or asks for another load when nothing is listed yet.
 */
package app.batch

import downloader.tk.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVideoList(viewModel: VideoDownloadViewModel, videos: List<VideoBean>) {
                    // The downloaded-id list is loaded on IO only on the first call and reused
                    // afterwards.
                    if (viewModel.downloadedIds == null) {
                        viewModel.downloadedIds = withContext(Dispatchers.IO) { queryDownloadedIds() }
                    }
                    videos.forEach {
                        it.downloaded = viewModel.downloadedIds?.contains(it.video_id) == true
                    }
                    // The old size is the insert position, so with 20 rows and 10 new ones the
                    // adapter gets notifyItemRangeInserted(20, 10).
                    val size = viewModel.videos.size
                    viewModel.videos.addAll(videos)
                    // The list is empty only when both the existing and the new lists are empty.
                    if (viewModel.videos.isEmpty()) {
                        viewModel.loadVideoListIfIdle()
                    } else {
                        viewModel.busyLive.setValue(false)
                        viewModel.loadingLive.setValue(false)
                        viewModel.adapter.notifyItemRangeInserted(size, videos.size)
                    }
                    viewModel.emptyLive.setValue(viewModel.videos.isEmpty())
                }
