/*
 * Glide request listener for the wallpaper screen: a failed load shows a short failure toast, and
 * a loaded bitmap goes to ImageWallpaperActivity.applyWallpaper with the isHome flag fixed at
 * construction.
 */
package wallpaperkit

import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.holders.AppContext
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.wallpaper.ImageWallpaperActivity
import kotlinx.coroutines.launch

/** Receives the chosen image as a bitmap and sets it as the wallpaper ([isHome]: home and lock screen). */
class ImageLoadCallback(val activity: ImageWallpaperActivity, val isHome: Boolean) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // Posted through runOnUiThread so the toast shows on the main thread whichever thread
        // Glide reports from.
        activity.runOnUiThread {
            Toast.makeText(AppContext.get(), activity.getString(R.string.wallpaper_set_fail), Toast.LENGTH_SHORT).show()
        }
        // Returning false, here and in onResourceReady, leaves Glide to notify the target as
        // usual.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Launched in the activity's lifecycleScope, so applying is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            ImageWallpaperActivity.applyWallpaper(activity, resource, isHome)
        }
        return false
    }
}
