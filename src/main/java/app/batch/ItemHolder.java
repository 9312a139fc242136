/*
 * Caches the views of one item_batch_download row. They are found once by id when the holder is
 * created, so BatchAdapter's mode-0 binding can set them without repeated lookups.
 */
package app.batch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    /**
     * Holds the same view that is passed to the base class, which keeps its own itemView field.
     */
    public final View itemView;
    public final ImageView downloadedIcon;
    public final ImageView imageTypeIcon;
    public final ImageView picture;
    public final TextView playCount;

    public ItemHolder(View view) {
        super(view);
        this.itemView = view;
        this.checkBox = (CheckBox) view.findViewById(R.id.select);
        this.picture = (ImageView) view.findViewById(R.id.pic);
        this.playCount = (TextView) view.findViewById(R.id.play_count);
        this.downloadedIcon = (ImageView) view.findViewById(R.id.downloaded);
        this.imageTypeIcon = (ImageView) view.findViewById(R.id.is_image);
    }
}
