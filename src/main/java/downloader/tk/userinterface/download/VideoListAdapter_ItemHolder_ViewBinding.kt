/*
 * Fills a VideoListAdapter.ItemHolder's five view fields by finding each id in the item view and
 * casting it to the field's type, matching the holder's BindView ids. All the work happens in
 * construction.
 */
package downloader.tk.userinterface.download

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

class `VideoListAdapter$ItemHolder_ViewBinding`(target:VideoListAdapter.ItemHolder, view: View):Unbinder{

    init {
        // The quoted field name only labels the lookup for ButterKnife's report when an id is
        // missing or has another type.
        target.videoCover = Utils.findRequiredViewAsType(view, R.id.img_video, "field 'videoCover'", ImageView::class.java)

        target.desc = Utils.findRequiredViewAsType(view, R.id.video_desc, "field 'desc'", TextView::class.java)

        target.au = Utils.findRequiredViewAsType(view, R.id.author, "field 'au'", TextView::class.java)

        target.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", ImageView::class.java)

        target.delete = Utils.findRequiredViewAsType(view, R.id.del_check, "field 'delete'", CheckBox::class.java)
    }

    // Nothing to release; the holder keeps its views.
    override fun unbind() {
    }
}
