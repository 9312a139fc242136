/*
 * Handles the batch download screen's buttons: actions 0 and 1 close the activity, and any other
 * action checks the selection and starts a batch download. It reads the selected count from the
 * activity's view model, then uses BillingState and the "tt2_setting" preferences to pick the
 * limit to enforce. VIP users with auto_download_res set to 1 may get a mobile-data confirmation
 * dialog or an HD download. Every path that starts a download sets hdEnabledLive first, so
 * startBatchDownload sees the chosen quality.
 */
package app.batch

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.Toast
import app.holders.AppContext
import billing.BillingState
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.billing.PayActivity
import downloader.tk.userinterface.batch.BatchDownloadActivity2
import analytics.Analytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class BatchDownloadClickListener(
    val activity: BatchDownloadActivity2,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val a = action
        val t = activity
        when (a) {
            0 -> {
                t.finish()
            }
            1 -> {
                t.finish()
            }
            else -> {
                val count = t.viewModel.selectedCountLive.value
                // A null count skips this toast and the download goes ahead; the later limit
                // checks treat null as 0.
                if (count != null && count == 0) {
                    val msg = t.getString(R.string.select_the_video_to_download)
                    try {
                        Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        // toast failures are ignored
                    }
                } else {
                    Analytics.logEvent("click_batch_download")
                    if (!BillingState.isVip()) {
                        val f = AppContext.get().getSharedPreferences("tt2_setting", 0)
                        val hasFree = f.getBoolean("has_free_batch_download", false)
                        // When this flag is set, a non-VIP user is sent to PayActivity with a
                        // toast, and no download starts.
                        if (hasFree) {
                            t.startActivity(Intent(t, PayActivity::class.java))
                            Toast.makeText(AppContext.get(), R.string.batch_vip, Toast.LENGTH_SHORT).show()
                            return
                        } else {
                            val vCount = t.viewModel.selectedCountLive.value ?: 0
                            val freeDownloadLimit = t.viewModel.freeDownloadLimit
                            // The comparison is strictly greater, so with a limit of 3, selecting
                            // 3 passes and selecting 4 shows the toast and stops.
                            if (vCount > freeDownloadLimit) {
                                val msg = t.getString(R.string.free_users_limited_to_3_downloads)
                                try {
                                    Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    // toast failures are ignored
                                }
                                return
                            }
                        }
                    } else {
                        val vCount = t.viewModel.selectedCountLive.value ?: 0
                        val vipDownloadLimit = t.viewModel.vipDownloadLimit
                        if (vCount > vipDownloadLimit) {
                            val msg = t.getString(R.string.limited_to_30_downloads_2)
                            try {
                                Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                // toast failures are ignored
                            }
                            return
                        }
                    }
                    // Only VIP users whose auto_download_res is 1 reach the HD branch; everyone
                    // else falls through to the non-HD start below.
                    if (BillingState.isVip()) {
                        val sp = AppContext.get().getSharedPreferences("tt2_setting", 0)
                        val autoRes = sp.getInt("auto_download_res", 0)
                        if (autoRes == 1) {
                            // Ask before downloading over mobile data
                            var fallbackNo = false
                            // Below API 23 fallbackNo stays false, so the dialog is skipped and
                            // the HD download starts directly.
                            if (Build.VERSION.SDK_INT >= 23) {
                                val cm = t.getSystemService("connectivity") as ConnectivityManager
                                val active = cm.activeNetwork
                                val caps = cm.getNetworkCapabilities(active)
                                // A missing active network or null capabilities gives false, which
                                // is treated like Wi-Fi.
                                fallbackNo = if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) true else false
                            }
                            if (fallbackNo) {
                                val builder = MaterialAlertDialogBuilder(t)
                                builder.setMessage(t.getString(R.string.batch_download_non_wifi_tips))
                                // The button labelled R.string.no is the positive one and gets
                                // action 0, while R.string.yes gets action 1; BatchDialogListener
                                // decides what each does.
                                builder.setPositiveButton(R.string.no, BatchDialogListener(t, 0))
                                        .setNegativeButton(R.string.yes, BatchDialogListener(t, 1))
                                        .show()
                                return
                            } else {
                                t.viewModel.hdEnabledLive.setValue(true)
                                t.startBatchDownload()
                                return
                            }
                        }
                    }
                    // Reached by non-VIP users within their limit and by VIP users without
                    // auto_download_res 1, so those downloads run with HD off.
                    t.viewModel.hdEnabledLive.setValue(false)
                    t.startBatchDownload()
                }
            }
        }
    }
}
