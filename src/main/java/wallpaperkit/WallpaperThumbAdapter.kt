/*
 * Thumbnail strip over WallpaperViewModel.items: each bind loads the file with Glide and dims
 * unselected thumbs, and a tap writes the tapped position into currentIndex; the adapter itself
 * never changes the selected flags.
 */
package wallpaperkit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/** The thumbnails of the post's images; a tap makes that image the previewed one. */
class WallpaperThumbAdapter(val viewModel: WallpaperViewModel) : RecyclerView.Adapter<WallpaperThumbAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_thumb, parent, false) as ImageView)

    override fun getItemCount() = viewModel.items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = viewModel.items[position]
        Glide.with(holder.image).load(item.file).into(holder.image)
        holder.image.alpha = if (item.selected) 1f else 0.5f
        // bindingAdapterPosition is read at tap time, so the index stays right after items shift
        // without a rebind.
        holder.image.setOnClickListener { viewModel.currentIndex.value = holder.bindingAdapterPosition }
    }
}
