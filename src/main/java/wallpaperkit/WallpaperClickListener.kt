package wallpaperkit

import android.view.View
import downloader.tk.userinterface.wallpaper.ImageWallpaperActivity

/** The wallpaper screen's buttons: kind 0 back, 1 home screen, 2 home and lock screen. */
class WallpaperClickListener(val activity: ImageWallpaperActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.loadWallpaper(false)
            else -> activity.loadWallpaper(true)
        }
    }
}
