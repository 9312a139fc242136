/*
 * Holds the views of one download row or grid cell, looked up once at construction, together with
 * the owning adapter. hideAuthor is read only here, so a later change affects only holders created
 * afterwards. Taps go through a single DownloadItemClickListener that the adapter attaches on each
 * bind. Long presses report the holder's position to the adapter's onItemLongPress.
 */
package app.download3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;


public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView imgVideo;
    public final TextView videoDesc;
    public final TextView author;
    public final Button more;
    public final DownloadListAdapter adapter;
    public final CheckBox delCheck;
    public final ImageView hd;
    public final ImageView authorIcon;
    public final View.OnClickListener clickListener;

    public DownloadViewHolder(DownloadListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imgVideo = itemView.findViewById(R.id.img_video);
        videoDesc = itemView.findViewById(R.id.video_desc);
        author = itemView.findViewById(R.id.author);
        more = itemView.findViewById(R.id.more);
        delCheck = itemView.findViewById(R.id.del_check);
        hd = itemView.findViewById(R.id.hd);
        authorIcon = itemView.findViewById(R.id.author_icon);
        if (adapter.hideAuthor) {
            author.setVisibility(View.GONE);
            authorIcon.setVisibility(View.GONE);
        }
        // Created once per holder. onBindViewHolder attaches this same instance to four views on
        // every bind.
        // The routing of app.dispatch.ClickListener kind 4 (that class is not in the build yet).
        clickListener = new DownloadItemClickListener(this, adapter);
        // Returning true consumes the long press. getAbsoluteAdapterPosition can be
        // RecyclerView.NO_POSITION when the holder is not bound to an item.
        itemView.setOnLongClickListener(v -> {
            if (adapter.onItemLongPress != null) {
                adapter.onItemLongPress.invoke(getAbsoluteAdapterPosition());
            }
            return true;
        });
    }
}
