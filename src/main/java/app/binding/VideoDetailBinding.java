/*
 * Binds a video detail screen to a DetailViewModel. The author id, description, cover image and
 * media-type icon follow viewModel.video, and restoreButton's text follows viewModel.bgmTitle.
 * setVariable stores the model and marks everything dirty; executeBindings then reads both
 * LiveData fields, registers observers on them in slots 0 and 1, and pushes their values to the
 * views. Later LiveData changes reach onFieldChange, which sets bit 0x1 for bgmTitle or 0x2 for
 * video, so the next pass refreshes only the views fed by that field. All flag reads and writes
 * share the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;

import downloader.tk.model.VideoBean;

import analytics.Analytics;

public final class VideoDetailBinding extends PayScreenBindingBase  {

    /**
     * These IDs map to slots 6 to 11; slots 0 to 5 are bound views found through their binding
     * tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toolbar, 6);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 7);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title, 8);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.batch_download, 9);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.bannerLayout, 10);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.to_vip, 11);
    }

    public VideoDetailBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private VideoDetailBinding(View root, Object[] bindingComponents) {
        super( root, (com.google.android.material.textview.MaterialTextView) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[7]
            , (android.widget.FrameLayout) bindingComponents[10]
            , (com.google.android.material.button.MaterialButton) bindingComponents[9]
            , (com.google.android.material.textview.MaterialTextView) bindingComponents[3]
            , (com.google.android.material.button.MaterialButton) bindingComponents[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindingComponents[1]
            , (com.google.android.material.card.MaterialCardView) bindingComponents[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindingComponents[6]
            , (com.google.android.material.button.MaterialButton) bindingComponents[4]
            );
        // Casts slot 8 to TextView to check its type; the title view is not stored.
        TextView title = (TextView) bindingComponents[8];
        this.vipTitleText.setTag(null);
        this.descriptionText.setTag(null);
        ((LinearLayout) bindingComponents[0]).setTag(null);
        this.restoreButton.setTag(null);
        this.mainImage.setTag(null);
        this.payButton.setTag(null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 marks a full refresh: it falls inside both the 0xd and 0xe masks in
                // executeBindings, so the first pass fills every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true only for fieldId 0, the whole-object change id, and records it as bit 0x2 so
     * that only the video-driven views refresh.
     */
    public final boolean onChangeVideo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is bgmTitle and 1 is video, matching the slots executeBindings registers
        // them in; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData video = (MutableLiveData) object;
            return onChangeVideo(fieldId);
        }
        MutableLiveData bgmTitle = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only through the 0xd mask, so a bgmTitle change redraws
                    // just restoreButton.
                    mDirtyFlags |= 0x1L;
                    result = true;
            }
        }
        return result;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBgmTitleGet = null;
        boolean videoText = false;
        android.graphics.drawable.Drawable payButtonImageAndroidDrawableDrawable = null;
        java.lang.String videoTextJavaLangStringAuthorIdVideoAuthor_id = null;
        // Read once so the whole pass works from a single view model reference.
        app.download3.DetailViewModel viewModel = this.viewModel;
        java.lang.String videoTextJavaLangStringIVideoVideoCover = null;
        java.lang.String videoDesc = null;
        downloader.tk.model.VideoBean videoBean = null;
        MutableLiveData viewModelBgmTitle = null;
        MutableLiveData viewModelVideo = null;

        // Bits: 0x1 is bgmTitle, 0x2 is video and 0x8 is a full refresh; 0xd selects the bgmTitle
        // work and 0xe the video work, and both include 0x4 and 0x8. For example, flags 0x2 give
        // 0x2 & 0xd = 0 and 0x2 & 0xe = 0x2, so only the video branch runs.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bgmTitle
                        viewModelBgmTitle = viewModel.bgmTitle;
                    }
                    // Points slot 0's observer at the current bgmTitle LiveData; passing null when
                    // there is no view model removes any earlier observer.
                    updateLiveDataRegistration(0, viewModelBgmTitle);

                    // When there is no LiveData the text stays null, and the setText call below
                    // leaves restoreButton showing no text.
                    if (viewModelBgmTitle != null) {
                        // read the current value of viewModel.bgmTitle
                        viewModelBgmTitleGet = (java.lang.String) viewModelBgmTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.video
                        viewModelVideo = viewModel.video;
                    }
                    updateLiveDataRegistration(1, viewModelVideo);

                    if (viewModelVideo != null) {
                        // With no view model or no value, videoBean stays null, the four fields
                        // below keep their defaults and videoText stays false.
                        videoBean = (VideoBean) viewModelVideo.getValue();
                    }

                        if (videoBean != null) {
                            // read viewModel.video.getAuthor_id()
                            videoTextJavaLangStringAuthorIdVideoAuthor_id = videoBean.getAuthor_id();
                            // read viewModel.video.is_image()
                            videoText = videoBean.is_image();
                            // read viewModel.video.getVideo_cover()
                            videoTextJavaLangStringIVideoVideoCover = videoBean.getVideo_cover();
                            // read viewModel.video.getDesc()
                            videoDesc = videoBean.getDesc();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        // Notes which is_image branch was taken in the local flags: 0x20 for an
                        // image, 0x10 otherwise.
                        if(videoText) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read ("@") + (viewModel.video.getAuthor_id())
                        videoTextJavaLangStringAuthorIdVideoAuthor_id = "@" + videoTextJavaLangStringAuthorIdVideoAuthor_id;

                        // Like the "@" prefix above, this runs even when videoBean is null; the id
                        // then reads "@null" and the video drawable is used. An image post gets
                        // outline_image_24, and anything else gets round_ondemand_video_24,
                        // resolved with payButton's context.
                        payButtonImageAndroidDrawableDrawable = Analytics.resolveDrawable(payButton.getContext(), videoText ? downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.outline_image_24 : downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.round_ondemand_video_24);
                }
        }
        // View writes use the same masks as the reads, so each group of views is touched only when
        // its source was marked dirty.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.vipTitleText, videoTextJavaLangStringAuthorIdVideoAuthor_id);
            TextViewBindingAdapter.setText(this.descriptionText, videoDesc);
            BindingAdapters.setImageUrl(this.mainImage, videoTextJavaLangStringIVideoVideoCover, null);
            this.payButton.setIcon(payButtonImageAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.restoreButton, viewModelBgmTitleGet);
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted as long as the value is null or a DetailViewModel. Null
        // clears the model, and the next pass unregisters both LiveData observers and shows no
        // video data.
        if (variable == null || variable instanceof app.download3.DetailViewModel) {
            this.viewModel = (app.download3.DetailViewModel) variable;
            // Everything must be rebound because a new model brings different LiveData objects to
            // observe.
            this.invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, but 0x8 alone already selects every branch, so no
            // pending work is lost.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
