package app.callbacks

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import downloader.tk.userinterface.wallpaper.ImageWallpaperActivity
import kotlin.jvm.internal.Lambda

/**
 * The app's kind of this mixed class: 26, the wallpaper screen's preview of the chosen image. Its other
 * kinds (library internals) are in ActionFunctionLibraryParts.kt, left out of the build.
 */
class ActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            26 -> {
                val index = p1 as Int?
                val activity = target as ImageWallpaperActivity
                val requests = Glide.with(activity)
                val items = activity.viewModel.items
                // A null index throws, and an index outside items throws
                // IndexOutOfBoundsException.
                val request = requests.load(items[index!!].file).transition(DrawableTransitionOptions.withCrossFade())
                request.into(activity.binding.imageView)
                val size = activity.viewModel.items.size
                // Exactly one item ends up selected, and the whole range is notified so the old
                // selection redraws too.
                for (i in 0 until size) {
                    activity.viewModel.items[i].selected = i == index
                }
                val viewModel = activity.viewModel
                val itemCount = viewModel.items.size
                viewModel.adapter.notifyItemRangeChanged(0, itemCount)
                Unit
            }
            else -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }
}
