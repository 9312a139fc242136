package adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import java.util.Locale

/** The app's binding adapters, called from the generated bindings. */
object BindingAdapters {
    /** Loads an image URL (or file URI) with Glide; a null URL shows the placeholder. */
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    /** Shows a time in ms as m:ss; null shows nothing. */
    @JvmStatic
    fun setTextInt(view: TextView, ms: Int?) {
        if (ms == null) {
            view.text = ""
            return
        }
        val seconds = ms / 1000
        view.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
