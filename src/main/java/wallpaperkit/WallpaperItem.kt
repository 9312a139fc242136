package wallpaperkit

import java.io.File

/** One of the post's images on the wallpaper screen; [selected] marks the one previewed. */
data class WallpaperItem(val file: File, var selected: Boolean)
