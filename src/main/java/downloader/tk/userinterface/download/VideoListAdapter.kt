/*
 * Shows a list of VideoBean rows in a RecyclerView, each row with a cover image, two text lines,
 * and either a "more" button or a selection checkbox. The adapter's mediaType is handed to every
 * ItemHolder and decides whether a row shows the video fields or the music fields. The cover is
 * loaded with Glide from a local png under the app's external files directory, keyed by video_id,
 * or from the bean's remote cover when that file is absent. editMode is only read while binding,
 * so rows change only when they are bound again.
 */
package downloader.tk.userinterface.download

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean

import java.io.File
import java.util.ArrayList

typealias ItemClickCallBack = (position:Int)->Unit
typealias MoreClickCallBack = ( view:View,position:Int)->Unit
class VideoListAdapter(listData: ArrayList<VideoBean>, val mediaType: Int) :
    RecyclerView.Adapter<VideoListAdapter.ItemHolder>() {
    var itemClickListener: ItemClickCallBack?=null
    var moreClickListener: MoreClickCallBack?=null
    /**
     * This is the caller's own list, not a copy, so rows added or removed by the caller appear
     * after a notify call.
     */
    val videoList: MutableList<VideoBean> = listData
    var editMode = false
    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val bean = videoList[position]
        // The bean is set before the checkbox state is restored below, so the checked-change
        // listener from init writes to this row's bean rather than to a bean the recycled holder
        // showed earlier.
        holder.bean = bean
        if (holder.mediaType == ItemHolder.mediaTypeVideo) {
            holder.desc.setText(bean.desc)
            holder.au.setText(bean.author)
        }else{
            holder.au.setText(bean.music_author)
            holder.desc.setText(bean.music_name)
        }
        // Any mediaType other than mediaTypeVideo takes the music branch. The parent folder is
        // created as a side effect of binding.
        val cover_file=if (holder.mediaType== ItemHolder.mediaTypeVideo){
            var tem=File(holder.itemView.context.getExternalFilesDir(null),"${bean.video_id}/cover.png")
            if (tem.parentFile?.exists()!=true){
                tem.parentFile?.mkdirs()
            }
            tem
        }else{
            var tem=File(holder.itemView.context.getExternalFilesDir(null),"${bean.video_id}/music.png")
            if (tem.parentFile?.exists()!=true){
                tem.parentFile?.mkdirs()
            }
            tem
        }

        if (cover_file.exists()){
            Glide.with(holder.itemView.context).load(Uri.fromFile(cover_file)).into(holder.videoCover)
        }else{
            Glide.with(holder.itemView.context).load(if (holder.mediaType== ItemHolder.mediaTypeVideo)bean.video_cover else bean.music_cover)
                .into(holder.videoCover)
        }


        // Restoring the state fires the holder's listener, which writes the same value back to
        // is_selected.
        holder.delete.isChecked=bean.is_selected
        if (editMode){
            //进入编辑模式
            holder.delete.visibility=View.VISIBLE
            holder.more.visibility=View.GONE
        }else{
            holder.delete.visibility=View.GONE
            holder.more.visibility=View.VISIBLE
        }
        // Both listeners are replaced on every bind, so a recycled holder never keeps an old row's
        // callback. They report the position captured at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position) }
        holder.more.setOnClickListener { moreClickListener?.invoke(it,position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_download_lin, parent, false)
        return ItemHolder(view,mediaType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class ItemHolder(view: View, var mediaType: Int) : RecyclerView.ViewHolder(view) {
        companion object {
            val defaultType = 0
            val mediaTypeVideo = 1
        }

        var bean: VideoBean? = null

        @BindView(R.id.img_video)
        lateinit var videoCover: ImageView

        @BindView(R.id.video_desc)
        lateinit var desc: TextView

        @BindView(R.id.author)
        lateinit var au: TextView

        @BindView(R.id.more)
        lateinit var more: ImageView

        @BindView(R.id.del_check)
        lateinit var delete: CheckBox
        init {
            ButterKnife.bind(this, view)
            // The checkbox writes straight into the bean, so selections survive scrolling and
            // re-binding.
            delete.setOnCheckedChangeListener { compoundButton, b ->
                bean?.is_selected=b//更新选择状态
            }
        }
    }
}
