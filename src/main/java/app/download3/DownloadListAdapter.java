/*
 * RecyclerView adapter for downloaded VideoBean items, shown as list rows or grid cells.
 * submitList diffs the new list against the held one with VideoDiffCallback and dispatches only
 * the changes. onCreateViewHolder inflates the layout chosen by viewType and records how long
 * creation took. onBindViewHolder fills the text, HD badge, cover and author icon, with layoutType
 * choosing between video and music data. selectMode is read only at bind time, so rows show a
 * change only after they are bound again.
 */
package app.download3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.model.VideoBean;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import app.download2.VideoDiffCallback;
import app.files.FileHelper;
import app.holders.AppContext;

public class DownloadListAdapter extends RecyclerView.Adapter {
    /**
     * One view type for all rows: 1 is a list row, 2 is a grid cell, and any other value falls
     * back to the list row.
     */
    public int viewType;
    /**
     * Elements are cast to VideoBean on bind; the list is replaced only through submitList or
     * setData.
     */
    public List items;
    public boolean selectMode;
    public boolean hideAuthor;
    public Function1 onItemClick;
    public Function1 onLongClick;
    public Function2 onItemSelect;
    public Function1 onItemLongPress;
    /**
     * Chooses the bound content: 2 shows the music name and music cover, 1 and 3 show the
     * description and video cover, and any other value keeps the video cover and leaves the
     * description text unset.
     */
    public final int layoutType;
    public final int gridHeight;

    // timing statistics of onCreateViewHolder
    public int bindCount;
    public long createTotalTime;
    public long createAvgTime;

    public void setData(List newItems) {
        submitList(newItems);
    }

    /**
     * Makes no notify call, so the caller must refresh the list before the new layout is used.
     */
    public void setListType(int listType) {
        this.viewType = listType;
    }

    public void submitList(List newItems) {
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new VideoDiffCallback(items, newItems));
        items = newItems;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    public DownloadListAdapter(int layoutType, int viewType) {
        this.layoutType = layoutType;
        items = Collections.emptyList();
        this.viewType = 1;
        TTApp ttApp = TTApp.instance;
        int widthPixels = AppContext.getAppContext().getResources().getDisplayMetrics().widthPixels;
        DisplayMetrics displayMetrics = AppContext.getAppContext().getResources().getDisplayMetrics();
        // grid item: half of the screen width without margins, height in a 3:4 ratio
        this.gridHeight = ((widthPixels - ((int) ((24 * displayMetrics.density) + 0.5f))) / 2) * 4 / 3;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        VideoBean bean = (VideoBean) this.items.get(position);
        View view2 = downloadViewHolder.itemView;
        View.OnClickListener clickListener = downloadViewHolder.clickListener;
        view2.setOnClickListener(clickListener);
        downloadViewHolder.more.setOnClickListener(clickListener);
        downloadViewHolder.authorIcon.setOnClickListener(clickListener);
        downloadViewHolder.author.setOnClickListener(clickListener);
        // 0 is View.VISIBLE and 8 is View.GONE; only an explicit true shows the badge, and null
        // hides it.
        downloadViewHolder.hd.setVisibility(Intrinsics.areEqual(bean.is_video_hd(), true) ? 0 : 8);
        TextView textView = downloadViewHolder.author;
        StringBuilder append = new StringBuilder().append('@');
        String author_id = bean.getAuthor_id();
        // Shows @author_id, falling back to the author name when the id is null.
        textView.setText(append.append(author_id == null ? bean.getAuthor() : author_id).toString());
        Context context = downloadViewHolder.itemView.getContext();
        File videoFile = FileHelper.getVideoFile(context, bean.getVideo_id());
        String video_cover = bean.getVideo_cover();
        DownloadListAdapter holderAdapter = downloadViewHolder.adapter;
        if (holderAdapter.layoutType == 2) {
            downloadViewHolder.videoDesc.setText(bean.getMusic_name());
            Context context2 = downloadViewHolder.itemView.getContext();
            // Music items use <files dir>/images/<video_id>/music.png as the local cover file, and
            // its folder is created if missing.
            videoFile = new File(context2.getFilesDir(), "images/" + bean.getVideo_id() + "/music.png");
            File parentFile = videoFile.getParentFile();
            if (parentFile == null || !parentFile.exists()) {
                File parentFile2 = videoFile.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
            }
            video_cover = bean.getMusic_cover();
            downloadViewHolder.hd.setVisibility(8);
        } else if (holderAdapter.layoutType == 1 || holderAdapter.layoutType == 3) {
            downloadViewHolder.videoDesc.setText(bean.getDesc());
            Context context2 = downloadViewHolder.itemView.getContext();
            videoFile = FileHelper.getVideoFile(context2, bean.getVideo_id());
            video_cover = bean.getVideo_cover();
        }
        // CoverLoader gets both the remote cover and the local file; the video image passes 0 as
        // the last argument, whereas the author icon passes a placeholder drawable.
        CoverLoader.load(video_cover, videoFile, downloadViewHolder.imgVideo, 0);
        Context context3 = downloadViewHolder.itemView.getContext();
        String author_id1 = bean.getAuthor_id();
        // The icon file is keyed by author_id, or by video_id when the author id is null.
        File authorIconFile = FileHelper.getAuthorIconFile(context3, author_id1 == null ? bean.getVideo_id() : author_id1);
        String author_cover = bean.getAuthor_cover();
        CoverLoader.load(author_cover, authorIconFile, downloadViewHolder.authorIcon, R.drawable.avatar_placeholder);
        // The check state is set on every bind because holders are reused across positions.
        downloadViewHolder.delCheck.setChecked(bean.is_selected());
        if (holderAdapter.selectMode) {
            downloadViewHolder.delCheck.setVisibility(0);
            downloadViewHolder.more.setVisibility(8);
        } else {
            downloadViewHolder.delCheck.setVisibility(8);
            downloadViewHolder.more.setVisibility(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        long createStartTime = System.currentTimeMillis();
        // Switches on the field rather than the parameter; the two match because getItemViewType
        // returns the field.
        switch (this.viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_lin, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_grid_2, parent, false);
                // Overrides the inflated height so every grid cell has the precomputed height.
                view.getLayoutParams().height = this.gridHeight;
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_lin, parent, false);
                break;
        }
        DownloadViewHolder vh = new DownloadViewHolder(this, view);
        long createTime = System.currentTimeMillis() - createStartTime;
        this.createTotalTime += createTime;
        this.bindCount++;
        // Running average in milliseconds over every holder created. Example: create times 4, 6
        // and 5 → total 15, count 3, average 5; integer division drops any remainder.
        this.createAvgTime = this.createTotalTime / this.bindCount;
        return vh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
