/*
 * Lets the user pick one of the images saved for a downloaded video and set it as the device
 * wallpaper. onCreate reads a VideoBean from the intent, loads that video's image files in name
 * order into the ViewModel's items and binds the ViewModel's adapter to the list. The selected
 * position lives in viewModel.currentIndex. loadWallpaper decodes the item at that position with
 * Glide and hands the bitmap to ImageLoadCallback. applyWallpaper writes a bitmap through
 * WallpaperManager and reports success or failure with a toast.
 */
package downloader.tk.userinterface.wallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.callbacks.ActionFunction
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.Glide
import app.binding.RecyclerSettingsBaseBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import app.holders.AppContext
import kotlinx.coroutines.withContext
import observers.FunctionObserver
import app.files.FileHelper
import wallpaperkit.ImageLoadCallback
import wallpaperkit.WallpaperClickListener
import wallpaperkit.WallpaperItem
import wallpaperkit.WallpaperViewModel

class ImageWallpaperActivity : BaseActivity(1) {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * This suspends only on API 24 and above, where setBitmap runs on the IO dispatcher. Older
         * devices call setBitmap on the caller's thread. Any exception from setting the wallpaper
         * is caught and shown as the failure toast rather than thrown.
         */
        suspend fun applyWallpaper(activity: ImageWallpaperActivity, bitmap: Bitmap, isHome: Boolean) {
            Analytics.logEvent("set_wallpaper_click")
            val wallpaperManager = WallpaperManager.getInstance(activity.applicationContext)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // When isHome is true, both the lock and system flags are set, so both screens
                    // change. When it is false, only the system wallpaper changes.
                    val which = if (isHome) {
                        WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
                    } else {
                        WallpaperManager.FLAG_SYSTEM
                    }
                    withContext(Dispatchers.IO){
                        // A null crop hint uses the whole bitmap, and true allows the wallpaper to
                        // be backed up.
                        wallpaperManager.setBitmap(bitmap, null, true, which)
                    }
                } else {
                    // Before API 24 there are no target flags, so isHome has no effect on this
                    // path.
                    WallpaperManager.getInstance(activity.applicationContext).setBitmap(bitmap)
                }
                val successMsg = activity.getString(R.string.wallpaper_set_success)
                try {
                    Toast.makeText(AppContext.get(), successMsg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Toast failures are ignored
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val failMsg = activity.getString(R.string.wallpaper_set_fail)
                try {
                    Toast.makeText(AppContext.get(), failMsg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Toast failures are ignored
                }
            }
        }

    }

    lateinit var binding: RecyclerSettingsBaseBinding
    lateinit var viewModel: WallpaperViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_image_wallpaper, null, false
        )
        // ViewModelProvider returns the same ViewModel after a configuration change, so items may
        // already hold entries from an earlier onCreate.
        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        setContentView(binding.root)
        binding.lifecycleOwner = this

        // If the extra is missing or null, the activity finishes before any listener is attached.
        val bean = intent.getSerializableExtra("bean") as VideoBean? ?: run {
            finish()
            return
        }

        // listFiles returns null when the directory is absent, and that case falls into the empty
        // branch below. Sorting is by string, so "10.jpg" comes before "2.jpg".
        val imageFiles = FileHelper.getImagesDir(bean.video_id).listFiles()?.sortedBy { it.name }
        if (imageFiles.isNullOrEmpty()) {
            val notExistMsg = getString(R.string.images_not_exist)
            try {
                Toast.makeText(AppContext.get(), notExistMsg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Toast failures are ignored
            }
            finish()
            return
        }

        if (viewModel.items.isNotEmpty()) viewModel.items.clear()
        // Only the first file gets true, marking it as the initial selection.
        imageFiles.forEachIndexed { index, file ->
            viewModel.items.add(WallpaperItem(file, index == 0))
        }
        // The observer is tied to this activity's lifecycle, so it stops receiving index changes
        // once the activity is destroyed.
        viewModel.currentIndex.observe(this, FunctionObserver(8, ActionFunction(this, 26)))
        binding.recyclerView.adapter = viewModel.adapter
        binding.recyclerView.itemAnimator = null // 移除 RecyclerView._item 动画
        // Items were changed directly on the list, so the adapter must be told to redraw
        // everything.
        viewModel.adapter.notifyDataSetChanged()

        binding.backButton.setOnClickListener( WallpaperClickListener(this,0))
        binding.setHomeButton.setOnClickListener( WallpaperClickListener(this,1))
        binding.setHomeLockButton.setOnClickListener( WallpaperClickListener(this,2))
        ATInterstitialAutoAd.entryAdScenario("YOUR_PLACEMENT_ID", "s_inter_set_wallpaper")
    }

    @SuppressLint("CheckResult")
    fun loadWallpaper(isHome: Boolean) {
        try {
            // A null index falls back to 0. An out-of-range index throws, and the catch below
            // turns that into the failure toast.
            val currentPosition = viewModel.currentIndex.value ?: 0
            val file = viewModel.items[currentPosition].file

            val builder = Glide.with(this).asBitmap().load(file)
            // submit starts an asynchronous load whose result reaches ImageLoadCallback, not this
            // method. The returned future is ignored, which is what the CheckResult suppression
            // covers.
            builder.listener(ImageLoadCallback(this, isHome))
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
            val failMsg = getString(R.string.wallpaper_set_fail)
            try {
                Toast.makeText(AppContext.get(), failMsg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Toast failures are ignored
            }
        }
    }

}
