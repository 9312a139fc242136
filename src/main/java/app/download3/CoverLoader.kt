package app.download3

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** The cover loader of the downloads lists: the cached file when it exists, else the URL. */
object CoverLoader {
    @JvmStatic
    fun load(url: String?, file: File, imageView: ImageView, placeholder: Int) {
        val request = Glide.with(imageView).load(if (file.exists()) file else url)
        (if (placeholder != 0) request.placeholder(placeholder) else request).into(imageView)
    }
}
