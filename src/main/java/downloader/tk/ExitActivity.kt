/*
 * Exit screen that shows session statistics read from static MainActivity fields and the
 * "tt2_setting" preferences. Those fields must already be set when it opens. An interstitial is
 * requested only for users with none of the three subscription flags. The screen shows online
 * time, used data in 1024-based units, downloads completed this session, active downloads and the
 * last cover image. It then logs "exit_page_show".
 */
package downloader.tk

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.ads.InterstitialManager

import base.ActivityActionListener
import base.BaseActivity

import com.bumptech.glide.Glide

import app.binding.NativeSelfRenderBinding

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

import analytics.Analytics

class ExitActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: NativeSelfRenderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exit)
        binding.back.setOnClickListener(ActivityActionListener(this, 1))
        binding.exit.setOnClickListener(ActivityActionListener(this, 0))
        binding.cancel.setOnClickListener(ActivityActionListener(this, 2))
        val isLifeTimeUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_life_time", false)
        val isYearUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_vip_year", false)
        val isMonthUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_vip_month", false)
        // All three flags default to false, so users without any stored flag see the interstitial.
        if (!isLifeTimeUser && !isYearUser && !isMonthUser) {
            InterstitialManager.show(this, "YOUR_PLACEMENT_ID", false, "", null)
        }
        run {
            binding.onlineTime.text = getString(R.string.online_time) + "\n" + run {
                // Whole seconds since MainActivity.startTime. For 3725 s, h=1, m=2 and s=5, giving
                // "1h2m5s". Zero hours or minutes are dropped, but seconds always appear, so 59 s
                // gives "59s".
                val timeS: Long = (System.currentTimeMillis() - MainActivity.startTime) / 1000
                val h: Long = timeS / 3600
                val m: Long = timeS % 3600 / 60
                val s: Long = timeS % 3600 % 60
                return@run (if (h == 0L) "" else "${h}h") + (if (m == 0L) "" else "${m}m") + "${s}s"
            }
        }
        binding.usedData.text = getString(R.string.used_data) + "\n" + run {
            var value: Long = MainActivity.usedData
            // Zero or negative totals return early, which also keeps log10 away from non-positive
            // input.
            if (value <= 0) return@run "0 B"
            val units: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
            // The floor of log base 1024 picks the unit. For 1536, log10(1536)/log10(1024) ≈ 1.06,
            // which gives 1, so the text is 1536/1024 = "1.50 KB". String.format uses the default
            // locale, so the decimal separator can differ.
            val digitGroups: Int = (Math.log10(value.toDouble()) / Math.log10(1024.0)).toInt()
            return@run String.format(
                "%.2f %s",
                value.toDouble() / Math.pow(1024.0, digitGroups.toDouble()),
                units[digitGroups]
            )
        }
        // The stored lifetime count minus the count recorded at session start gives the downloads
        // finished during this session.
        binding.downloadComplete.text = (TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getInt("d_count", 0) - MainActivity.startDownloadCount).toString() + " " + getString(R.string.download_completed)

        binding.downloading.text = MainActivity.downloadingCount.toString() + " " + getString(R.string.downloading)

        // A null or empty URL hides the image. Otherwise Glide uses the empty drawable as both the
        // placeholder and the error image.
        if (MainActivity.lastCoverUrl.isNullOrEmpty()) {
            binding.img.visibility = View.GONE
        } else {
            binding.img.visibility = View.VISIBLE
            val requestManager = Glide.with(this)
            requestManager
                .load(MainActivity.lastCoverUrl).placeholder(R.drawable.empty_drawable).error(R.drawable.empty_drawable).into(binding.img)
        }
        // Logged after all views are filled, whether or not an interstitial was requested.
        Analytics.logEvent("exit_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
