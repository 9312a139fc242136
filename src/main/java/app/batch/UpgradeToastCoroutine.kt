/*
 * Waits 800 ms, then ends the activity's pending load-more as failed and shows a toast asking the
 * user to upgrade to premium. It suspends in delay, so it must run inside a coroutine. Because it
 * then touches the refresh layout, that coroutine must resume on the main thread.
 */
package app.batch

import android.widget.Toast
import app.holders.AppContext
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.batch.BatchDownloadActivity2
import kotlinx.coroutines.delay

suspend fun BatchDownloadActivity2.upgradeToast() {
                                    delay(800L)
                                    binding.refreshLayout.finishLoadMore(false)
                                    val msg = getString(R.string.upgrade_premium_to_use_this_feature)
                                    try {
                                        Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show()
                                    } catch (e: Exception) {
                                        // toast failures are ignored
                                    }
                                }
