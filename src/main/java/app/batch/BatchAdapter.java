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
import com.github.chrisbanes.photoview.PhotoView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.model.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import charutil.CharTable;
import intrinsics.Checks;
import maps.LookupMap;
import retriever.RequestManagerSource;
import transitions.Transitions;
import videoplayer.PhotoViewHolder;
import videoplayer.VideoViewModel;

/**
 * The constructor picks the mode. Mode 0 lists VideoBeans, and source may hold a selection
 * callback. Mode 1 shows the files in VideoViewModel.history, and videoList stays unset.
 */
public final class BatchAdapter extends RecyclerView.Adapter {
    public final int mode;
    public Object source;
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
                return ((VideoViewModel) this.source).history.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // i2 stays 0 (VISIBLE) and is used for the image-type icon.
        int i2 = 0;
        switch (this.mode) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) holder;
                Checks.checkNotNullParameter(itemHolder, "holder");
                VideoBean videoBean = (VideoBean) ((List) this.videoList).get(i);
                Checks.checkNotNullParameter(videoBean, "videoBean");
                long playCount = videoBean.getPlayCount();
                // The count is divided by 1000 at most eight times, so the suffix index stops at
                // "Y". For example, 999 gives "999", 1500 gives "1.5K" and 2000000 gives "2M".
                String[] strArr = {"", "K", "M", "G", "T", "P", "E", "Z", "Y"};
                double d = playCount;
                int i3 = 0;
                while (d >= 1000.0d && i3 < 8) {
                    d /= 1000.0d;
                    i3++;
                }
                // Whole values print without decimals and others keep one, so 12340 gives 12.34,
                // shown as "12.3K".
                String playCountText = d % ((double) 1) == 0.0d ? android.support.v4.media.a_2.s(new Object[]{Double.valueOf(d), strArr[i3]}, 2, "%.0f%s", "format(format, *args)") : android.support.v4.media.a_2.s(new Object[]{Double.valueOf(d), strArr[i3]}, 2, "%.1f%s", "format(format, *args)");
                TextView textView = itemHolder.playCount;
                textView.setText(playCountText);
                boolean isSelected = videoBean.is_selected();
                CheckBox checkBox = itemHolder.checkBox;
                checkBox.setChecked(isSelected);
                // 0 is VISIBLE and 8 is GONE. Downloaded rows show the downloaded icon and hide
                // the checkbox, and other rows show the opposite.
                int i4 = videoBean.getDownloaded() ? 0 : 8;
                ImageView imageView = itemHolder.downloadedIcon;
                imageView.setVisibility(i4);
                checkBox.setVisibility(videoBean.getDownloaded() ? 8 : 0);
                int i5 = !videoBean.is_image() ? 8 : i2;
                ImageView imageView2 = itemHolder.imageTypeIcon;
                imageView2.setVisibility(i5);
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemHolder.itemView.getContext()).p(videoBean.getVideo_cover()).q(R.drawable.pic_placeholder);
                ImageView imageView3 = itemHolder.picture;
                requestBuilder.into(imageView3);
                // Each bind makes a new listener holding this position, which replaces the
                // listener from any earlier bind.
                imageView3.setOnClickListener(new ItemCheckListener(videoBean, itemHolder, this, i));
                break;
            default:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                Checks.checkNotNullParameter(photoViewHolder, "holder");
                // History entries must be File objects, or the cast fails.
                Object obj = ((VideoViewModel) this.source).history.get(i);
                Checks.checkNotNullExpressionValue(obj, "get(...)");
                File file = (File) obj;
                View itemView = photoViewHolder.itemView;
                RequestManagerSource managerSource = Glide.getRetriever(itemView.getContext());
                managerSource.getClass();
                char[] chars = CharTable.CHARS;
                // Picks the request manager for the item view, preferring the fragment that contains it.
                RequestManager requestManager;
                // Off the main thread, the application-wide manager is used, so the load is not
                // tied to a screen's lifecycle.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = managerSource.getApplicationManager(itemView.getContext().getApplicationContext());
                } else {
                    if (itemView.getContext() == null) {
                        throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                    }
                    Activity activity = RequestManagerSource.findActivity(itemView.getContext());
                    // If the context has no Activity, or the Activity is not a FragmentActivity,
                    // the application-wide manager is used.
                    if (activity == null) {
                        requestManager = managerSource.getApplicationManager(itemView.getContext().getApplicationContext());
                    } else if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        LookupMap viewFragments = managerSource.viewFragments;
                        // The view-to-fragment map is rebuilt for every bind. It is cleared after
                        // the search so it holds no views between binds.
                        viewFragments.clear();
                        RequestManagerSource.collectFragmentViews(viewFragments, (List) fragmentActivity.getSupportFragmentManager().getFragments());
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks up from the item view until it reaches a fragment's root view or
                        // the content view. A parent that is not a View stops the walk.
                        for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                            fragment = (Fragment) viewFragments.getOrDefault(itemView, null);
                            if (fragment != null || !(itemView.getParent() instanceof View)) {
                                break;
                            }
                        }
                        viewFragments.clear();
                        if (fragment != null) {
                            // A fragment that is not attached has no context, so the load throws
                            // instead of binding to its lifecycle.
                            if (fragment.getContext() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                requestManager = managerSource.getApplicationManager(fragment.getContext().getApplicationContext());
                            } else {
                                if (fragment.getActivity() != null) {
                                    managerSource.activityTracker.track(fragment.getActivity());
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                Context context = fragment.getContext();
                                Glide glide = Glide.get(context.getApplicationContext());
                                // The returned manager follows the fragment's lifecycle and
                                // current visibility.
                                requestManager = managerSource.lifecycleRetriever.getOrCreate(context, glide, fragment.getLifecycle(), childFragmentManager, fragment.isVisible());
                            }
                        } else {
                            // When no fragment owns the view, the activity's manager is used.
                            requestManager = managerSource.getForActivity(fragmentActivity);
                        }
                    } else {
                        requestManager = managerSource.getApplicationManager(itemView.getContext().getApplicationContext());
                    }
                }
                RequestBuilder photoRequestBuilder = requestManager.load(file).Q(Transitions.defaultTransition());
                PhotoView photoView = photoViewHolder.photoView;
                photoRequestBuilder.into(photoView);
                photoView.setOnTouchListener(new com.applovin.impl.adview.r_2(3));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(viewGroup, "parent");
                long currentTimeMillis = System.currentTimeMillis();
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_batch_download, viewGroup, false);
                Checks.checkNotNull(viewInflate);
                ItemHolder itemHolder = new ItemHolder(viewInflate);
                Checks.checkNotNullParameter("batch_list_adapter onCreateViewHolder time: " + (System.currentTimeMillis() - currentTimeMillis), "str");
                return itemHolder;
            default:
                Checks.checkNotNullParameter(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
                Checks.checkNotNull(viewInflate2);
                return new PhotoViewHolder(viewInflate2);
        }
    }

    public BatchAdapter(VideoViewModel videoViewModel) {
        this.mode = 1;
        this.source = videoViewModel;
    }
}
