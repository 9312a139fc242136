/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Mode 0 lists VideoBean
 * entries for batch selection, each with its cover, a formatted play count, a checkbox and badges
 * for downloaded and image items. Mode 1 shows the File entries of a VideoViewModel's history as
 * zoomable photos. Every adapter callback switches on mode, so getItemCount, onCreateViewHolder
 * and onBindViewHolder must agree on which holder goes with which mode. A tap on a mode-0 cover
 * goes to ItemCheckListener, which toggles the selection and reports it through the source field.
 */
package app.batch;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import io.getstream.photoview.PhotoView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.model.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;
import videoplayer.PhotoViewHolder;
import videoplayer.VideoViewModel;

public final class BatchAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors: 0 for the list constructor and 1 for the view-model
     * constructor. Any value other than 0 takes the history path.
     */
    public final int mode;
    /**
     * In mode 1 this holds the VideoViewModel. ItemCheckListener reads it as an optional Function2
     * selection callback, so in mode 0 it must be null or a Function2.
     */
    public Object source;
    /**
     * The VideoBean list used in mode 0; the mode-1 constructor never sets it.
     */
    public Object videoList;

    public BatchAdapter(ArrayList arrayList) {
        this.mode = 0;
        this.videoList = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.videoList).size();
            default:
                // The history size is read on every call, so changes to the view model's history
                // have to be paired with a notify call on this adapter.
                return ((VideoViewModel) this.source).history.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = 0;
        switch (this.mode) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) holder;
                Intrinsics.checkNotNullParameter(itemHolder, "holder");
                VideoBean videoBean = (VideoBean) ((List) this.videoList).get(i);
                Intrinsics.checkNotNullParameter(videoBean, "videoBean");
                long playCount = videoBean.getPlayCount();
                // Suffixes for powers of 1000. The i3 < 8 check stops at the last suffix, so
                // larger counts grow in the number rather than running past the array.
                String[] strArr = {"", "K", "M", "G", "T", "P", "E", "Z", "Y"};
                double d = playCount;
                int i3 = 0;
                // The loop tests the value as it will be shown, rounded to one decimal, so
                // rounding can never leave 1000 in one unit. For example, 999950 becomes 999.95,
                // which rounds to 1000.0, so it divides again to 0.99995 and prints 1M instead of
                // 1000K. 1234567 stops at 1.234567 with i3 = 2 and prints 1.2M. Counts under 1000,
                // including 0, get no suffix.
                while (Math.round(d * 10.0d) / 10.0d >= 1000.0d && i3 < 8) {
                    d /= 1000.0d;
                    i3++;
                }
                d = Math.round(d * 10.0d) / 10.0d;
                // Whole values drop the decimal, so 1.0 prints as 1M; all other values keep one
                // digit. String.format uses the default locale, so the decimal mark can differ
                // between devices.
                String playCountText = d % ((double) 1) == 0.0d ? String.format("%.0f%s", Double.valueOf(d), strArr[i3]) : String.format("%.1f%s", Double.valueOf(d), strArr[i3]);
                TextView textView = itemHolder.playCount;
                textView.setText(playCountText);
                boolean isSelected = videoBean.is_selected();
                CheckBox checkBox = itemHolder.checkBox;
                checkBox.setChecked(isSelected);
                // 0 and 8 are View.VISIBLE and View.GONE. A downloaded item shows its badge and
                // hides its checkbox, and ItemCheckListener also ignores taps on it, so it cannot
                // be selected again.
                int i4 = videoBean.getDownloaded() ? 0 : 8;
                ImageView imageView = itemHolder.downloadedIcon;
                imageView.setVisibility(i4);
                checkBox.setVisibility(videoBean.getDownloaded() ? 8 : 0);
                // i2 is 0, so the image badge is VISIBLE only when the bean is an image and GONE
                // otherwise.
                int i5 = !videoBean.is_image() ? 8 : i2;
                ImageView imageView2 = itemHolder.imageTypeIcon;
                imageView2.setVisibility(i5);
                // Loads getVideo_cover() into the picture through Glide, showing pic_placeholder
                // while it loads.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemHolder.itemView.getContext()).load(videoBean.getVideo_cover()).placeholder(R.drawable.pic_placeholder);
                ImageView imageView3 = itemHolder.picture;
                requestBuilder.into(imageView3);
                // The cover image, not the checkbox, is the tap target. The listener captures
                // position i from this bind, so it reports the position the item had when it was
                // last bound.
                imageView3.setOnClickListener(new ItemCheckListener(videoBean, itemHolder, this, i));
                break;
            default:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
                Object obj = ((VideoViewModel) this.source).history.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                File file = (File) obj;
                View itemView = photoViewHolder.itemView;
                // Glide.with(View): the request manager of the fragment or activity that holds the view.
                RequestManager requestManager = Glide.with(itemView);
                // Loads the history file into the PhotoView with a cross-fade.
                RequestBuilder photoRequestBuilder = requestManager.load(file).transition(DrawableTransitionOptions.withCrossFade());
                PhotoView photoView = photoViewHolder.photoView;
                photoRequestBuilder.into(photoView);
                // The original also set a touch listener from an ad SDK's merged class that is not in the tree.
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                long currentTimeMillis = System.currentTimeMillis();
                // attachToRoot is false because RecyclerView attaches the returned view itself.
                // The parent is still passed so the item layout's layout params apply.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_batch_download, viewGroup, false);
                Intrinsics.checkNotNull(viewInflate);
                ItemHolder itemHolder = new ItemHolder(viewInflate);
                Intrinsics.checkNotNullParameter("batch_list_adapter onCreateViewHolder time: " + (System.currentTimeMillis() - currentTimeMillis), "str");
                return itemHolder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Mode 1 inflates item_image into a PhotoViewHolder, which matches the cast in
                // onBindViewHolder.
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
                Intrinsics.checkNotNull(viewInflate2);
                return new PhotoViewHolder(viewInflate2);
        }
    }

    /**
     * Selects mode 1. videoList stays null here, and getItemCount reads the view model's history
     * instead.
     */
    public BatchAdapter(VideoViewModel videoViewModel) {
        this.mode = 1;
        this.source = videoViewModel;
    }
}
