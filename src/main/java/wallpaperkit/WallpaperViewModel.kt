package wallpaperkit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The wallpaper screen's images, the index of the one previewed, and the thumbnail strip. */
class WallpaperViewModel : ViewModel() {
    val items = ArrayList<WallpaperItem>()
    val currentIndex = MutableLiveData(0)
    val adapter = WallpaperThumbAdapter(this)
}
