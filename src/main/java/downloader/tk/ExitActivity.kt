package downloader.tk

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import ads.AdLoader

import base.ActivityActionListener
import base.BaseActivity

import com.applovin.impl.mediation.debugger.ui.a.o_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import databinding.ActivityExitBinding

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

import androidx.lifecycle.m0_2

class ExitActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityExitBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exit)
        binding.closeButton.setOnClickListener(o_2(this, 1))
        binding.confirmButton.setOnClickListener(ActivityActionListener(this, 0))
        binding.extraButton.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 2))
        val isLifeTimeUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_life_time", false)
        val isYearUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_vip_year", false)
        val isMonthUser = TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getBoolean("tk_vip_month", false)
        // The ad is shown only when none of the lifetime, yearly or monthly flags is set.
        if (!isLifeTimeUser && !isYearUser && !isMonthUser) {
            AdLoader().show(this, "YOUR_PLACEMENT_ID")
        }
        run {
            binding.onlineTimeText.text = getString(R.string.online_time) + "\n" + run {
                // Example: 3725 s gives "1h2m5s". Zero hours or minutes are left out, but seconds
                // always appear, so 59 s gives "59s".
                val timeS: Long = (System.currentTimeMillis() - MainActivity.startTime) / 1000
                val h: Long = timeS / 3600
                val m: Long = timeS % 3600 / 60
                val s: Long = timeS % 3600 % 60
                return@run (if (h == 0L) "" else "${h}h") + (if (m == 0L) "" else "${m}m") + "${s}s"
            }
        }
        binding.usedDataText.text = getString(R.string.used_data) + "\n" + run {
            var value: Long = MainActivity.usedData
            // Also keeps log10 away from zero and negative values.
            if (value <= 0) return@run "0 B"
            val units: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
            // floor(log base 1024). Example: 1536 gives 1, shown as "1.50 KB". String.format uses
            // the default locale, so the decimal separator can vary.
            val digitGroups: Int = (Math.log10(value.toDouble()) / Math.log10(1024.0)).toInt()
            return@run String.format(
                "%.2f %s",
                value.toDouble() / Math.pow(1024.0, digitGroups.toDouble()),
                units[digitGroups]
            )
        }
        // Counts only the downloads completed since startDownloadCount was recorded.
        binding.completedCountText.text = (TTApp.getContext().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).getInt("d_count", 0) - MainActivity.startDownloadCount).toString() + " " + getString(R.string.download_completed)

        binding.downloadingCountText.text = MainActivity.downloadingCount.toString() + " " + getString(R.string.downloading)

        // With no cover URL the preview is hidden instead of loading an empty request.
        if (MainActivity.lastCoverUrl.isNullOrEmpty()) {
            binding.previewImage.visibility = View.GONE
        } else {
            binding.previewImage.visibility = View.VISIBLE
            val requestManager = Glide.b(this).x.c(this)
            RequestBuilder<Drawable>(requestManager.glide, requestManager, Drawable::class.java, requestManager.context)
                .A(MainActivity.lastCoverUrl).f(R.drawable.empty_drawable).k(R.drawable.empty_drawable).into(binding.previewImage)
        }
        m0_2.s("exit_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
