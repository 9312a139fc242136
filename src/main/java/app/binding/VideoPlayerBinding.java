/*
 * Binds a video player screen to a player view model by observing five of its LiveData values:
 * playing state, muted state, position, duration and thumbnail URL. Changes only set bits in
 * dirtyFlags and call requestRebind. executeBindings later takes and clears those bits, re-reads
 * the dirty groups and re-registers their observers. It then updates the play/pause icon on
 * shareButton, the sound icon and mute listener on nextButton, the seek bar with its two number
 * labels, and the thumbnail. The constructor marks everything dirty, so the first pass fills all
 * views.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.BindingAdapters;
import analytics.Analytics;
import videoplayer.MuteClickListener;
import videoplayer.PlayerViewModel;

public final class VideoPlayerBinding extends VideoPlayerBindingBase  {

    /**
     * Views found by id instead of by binding tag, placed in slots 7 to 15 of the mapBindings
     * array; the player view sits at 7 and the controller layout at 12.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.video_view, 7);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 8);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.share, 9);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toggle_land, 10);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.set_ringtone, 11);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.controller, 12);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.pre, 13);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.nex, 14);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ad_loading_parent, 15);
    }

    /**
     * Created on the first rebind that has a model and then reused; each later rebind with a model
     * only swaps its viewModel.
     */
    public MuteClickListener clickListener;
    /**
     * Bits: 0x1 isPlaying, 0x2 isMuted, 0x4 position, 0x8 duration, 0x10 thumbnailUrl (LiveData
     * slots 0 to 4). 0x20 and 0x40 are in every group mask, and 0x40 is the full-invalidation bit
     * that the constructor and invalidateAll assign. -1 reads as all bits set until construction
     * finishes.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public VideoPlayerBinding(final View view) {
        // mapBindings fills 16 slots: slot 0 is passed on as a FrameLayout, 1 to 6 come from
        // binding tags, and 7 to 15 come from viewIndexes.
        this(view, mapBindings(null, view, 16, null, viewIndexes));
    }

    private VideoPlayerBinding(final View root, final Object[] bindings) {
        super(root, (ShapeableImageView) bindings[1],  (ImageView) bindings[8],  (LinearLayout) bindings[12],  (TextView) bindings[4],  (MaterialButton) bindings[14],  (FrameLayout) bindings[0],  (MaterialButton) bindings[3],  (MaterialButton) bindings[13],  (AppCompatSeekBar) bindings[5],  (ImageView) bindings[11],  (ImageView) bindings[9],  (ImageView) bindings[10],  (ImageView) bindings[2],  (TextView) bindings[6],  (PlayerView) bindings[7]
            );
        final LinearLayout __dataBindings_1 = (LinearLayout) bindings[15];
        // Clears the tags mapBindings used to find the bound views.
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.progressContainer.setTag(null);
        this.shareButton.setTag(null);
        this.seekBar.setTag(null);
        this.nextButton.setTag(null);
        this.durationText.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        // all bindings start out dirty
        synchronized (this) {
            // 0x40 is in every group mask, so the first executeBindings refreshes every view.
            this.dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }


    /**
     * Slot 4 is thumbnailUrl; it sets 0x10.
     */
    public final boolean onChangeField4(final int field) {
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 2 is position; it sets 0x4.
     */
    public final boolean onChangeField2(final int field) {
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 1 is isMuted; it sets 0x2.
     */
    public final boolean onChangeField1(final int field) {
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is duration; it sets 0x8.
     */
    public final boolean onChangeField3(final int field) {
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take and clear under the lock, so a change that arrives during the view writes schedules
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.mViewModel;
        Drawable playPauseDrawable;
        Drawable soundDrawable;
        Integer viewModelPositionGetValue;
        int viewModelPositionGetValueInt;
        Integer viewModelDurationGetValue;
        String viewModelThumbnailUrlGetValue;
        MuteClickListener viewModelClickListener;
        int viewModelDurationGetValueInt;
        // 0x7f covers every group bit. Otherwise the else branch gives defaults that no write
        // below uses.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long isPlayingFlags = dirtyFlags & 0x61L;
            if (isPlayingFlags != 0L) {
                MutableLiveData viewModelIsPlaying;
                if (viewModel != null) {
                    viewModelIsPlaying = viewModel.isPlaying;
                } else {
                    viewModelIsPlaying = null;
                }
                // Points slot 0 at the current model's LiveData, or at null when there is no
                // model.
                updateLiveDataRegistration(0, viewModelIsPlaying);
                boolean viewModelIsPlayingGetValue = safeUnbox(viewModelIsPlaying != null ? (Boolean) viewModelIsPlaying.getValue() : null);
                if (isPlayingFlags != 0L) {
                    dirtyFlags |= viewModelIsPlayingGetValue ? 0x100L : 0x80L;
                }
                Context context;
                int drawableId;
                // For example, isPlaying true picks the pause icon; false, null or no model picks
                // the play icon. The drawable is resolved with shareButton's context.
                if (viewModelIsPlayingGetValue) {
                    context = shareButton.getContext();
                    drawableId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.ic_round_pause_circle_outline_24;
                } else {
                    context = shareButton.getContext();
                    drawableId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.ic_round_play_circle_outline_24;
                }
                playPauseDrawable = Analytics.getDrawable(context, drawableId);
            } else {
                playPauseDrawable = null;
            }
            long isMutedFlags = dirtyFlags & 0x62L;
            if (isMutedFlags != 0L) {
                MutableLiveData viewModelIsMuted;
                if (viewModel != null) {
                    viewModelIsMuted = viewModel.isMuted;
                } else {
                    viewModelIsMuted = null;
                }
                updateLiveDataRegistration(1, viewModelIsMuted);
                // A null or missing muted value unboxes to false and picks the second of the two
                // sound icons.
                boolean viewModelIsMutedGetValue = safeUnbox(viewModelIsMuted != null ? (Boolean) viewModelIsMuted.getValue() : null);
                if (isMutedFlags != 0L) {
                    dirtyFlags |= viewModelIsMutedGetValue ? 0x400L : 0x200L;
                }
                soundDrawable = Analytics.getDrawable(nextButton.getContext(),
                        viewModelIsMutedGetValue ? downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.ic_sound_on
                        : downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.ic_sound_off);
            } else {
                soundDrawable = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData viewModelPosition;
                if (viewModel != null) {
                    viewModelPosition = viewModel.position;
                } else {
                    viewModelPosition = null;
                }
                updateLiveDataRegistration(2, viewModelPosition);
                if (viewModelPosition != null) {
                    viewModelPositionGetValue = (Integer) viewModelPosition.getValue();
                } else {
                    viewModelPositionGetValue = null;
                }
                // The boxed value is kept for the label, and the unboxed one (0 when null) is kept
                // for the seek bar.
                viewModelPositionGetValueInt = safeUnbox(viewModelPositionGetValue);
            } else {
                viewModelPositionGetValue = null;
                viewModelPositionGetValueInt = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(3, viewModelDuration);
                if (viewModelDuration != null) {
                    viewModelDurationGetValue = (Integer) viewModelDuration.getValue();
                } else {
                    viewModelDurationGetValue = null;
                }
                // For example, a duration of 15000 sets the seek bar max to 15000; a null duration
                // gives max 0.
                viewModelDurationGetValueInt = safeUnbox(viewModelDurationGetValue);
            } else {
                viewModelDurationGetValue = null;
                viewModelDurationGetValueInt = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData viewModelThumbnailUrl;
                if (viewModel != null) {
                    viewModelThumbnailUrl = viewModel.thumbnailUrl;
                } else {
                    viewModelThumbnailUrl = null;
                }
                updateLiveDataRegistration(4, viewModelThumbnailUrl);
                if (viewModelThumbnailUrl != null) {
                    // The URL stays null when the LiveData or its value is missing, and it is
                    // passed on as is to the image adapter.
                    viewModelThumbnailUrlGetValue = (String) viewModelThumbnailUrl.getValue();
                } else {
                    viewModelThumbnailUrlGetValue = null;
                }
            } else {
                viewModelThumbnailUrlGetValue = null;
            }
            // the listener instance is reused and only gets the current view model
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                viewModelClickListener = this.clickListener;
                if (viewModelClickListener == null) {
                    viewModelClickListener = new MuteClickListener();
                    this.clickListener = viewModelClickListener;
                }
                viewModelClickListener.viewModel = viewModel;
            } else {
                viewModelClickListener = null;
            }
        } else {
            // Nothing dirty: placeholders only, since every write below is gated by a mask inside
            // 0x7f.
            playPauseDrawable = null;
            soundDrawable = null;
            viewModelPositionGetValue = null;
            viewModelDurationGetValue = null;
            viewModelThumbnailUrlGetValue = null;
            viewModelClickListener = null;
            viewModelDurationGetValueInt = 0;
            viewModelPositionGetValueInt = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0L) {
            // Each write uses the same mask as the value it shows, so groups that are not dirty in
            // this pass keep their current view state.
            BindingAdapters.setImageUrl(this.thumbnail, viewModelThumbnailUrlGetValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The position is shown as a number in titleText and also drives the seek bar.
            BindingAdapters.setTextInt(this.titleText, viewModelPositionGetValue);
            ProgressBar bar = this.seekBar;
            // setProgress is skipped when the bar already shows the value; for example, a position
            // of 30 on a bar at 30 writes nothing.
            if (viewModelPositionGetValueInt != bar.getProgress()) {
                bar.setProgress(viewModelPositionGetValueInt);
            }
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // shareButton carries the play/pause icon chosen above.
            this.shareButton.setIcon(playPauseDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.seekBar.setMax(viewModelDurationGetValueInt);
            BindingAdapters.setTextInt(this.durationText, viewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The listener follows the 0x60 group, while the sound icon below follows 0x62, so a
            // muted change alone leaves the listener untouched.
            this.nextButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.nextButton.setImageDrawable(soundDrawable);
        }
    }
}
