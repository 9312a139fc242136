/*
 * Keeps a download progress layout in sync with a video download view model by observing six of
 * its LiveData values. Each observed value, the view model itself and a full invalidation each own
 * one bit in dirtyFlags. LiveData callbacks and setters only set bits and call requestRebind.
 * executeBindings later takes and clears the bits under the lock, re-reads just the dirty groups,
 * re-registers their observers and writes the results to the views. The constructor marks
 * everything dirty, so the first rebind fills every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.batch.VideoDownloadViewModel;

public final class DownloadProgressBinding extends DownloadProgressBaseBinding  {

    /**
     * Maps ids of views found by id rather than by binding tag to their slots in the array
     * mapBindings returns: 7 cancel, 8 view downloads, 9 close.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.cancel, 7);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.view_downloads, 8);
        viewIndexes.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.close, 9);
    }

    /**
     * Bits: 0x1 downloading, 0x2 HD enabled, 0x4 progress, 0x8 fetching, 0x10 total, 0x20 index
     * (one per LiveData slot 0 to 5), 0x40 view model replaced, 0x80 everything invalid. Each view
     * group refreshes when its own bit, 0x40 or 0x80 is set. For example, the counter mask 0xf0 is
     * 0x10 | 0x20 | 0x40 | 0x80. Starts at -1, so every bit reads as set until the constructor
     * assigns 0x80.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void setViewModel(VideoDownloadViewModel viewModel) {
        // The field is written before the lock, so the new model is already in place when the 0x40
        // bit makes every group re-read it on the next rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public DownloadProgressBinding(final View view) {
        // mapBindings walks the inflated tree into a 10-entry array: slot 0 is the root card, 1 to
        // 6 come from the layout's binding tags, and 7 to 9 come from viewIndexes.
        this(view, mapBindings(null, view, 10, null, viewIndexes));
    }

    private DownloadProgressBinding(final View root, final Object[] bindings) {
        // Slot order decides the fields. For example, slot 6 becomes progressContainer and slot 1
        // becomes contentLayout, so renumbered layout tags have to be matched here.
        super(root, (MaterialButton) bindings[7],  (MaterialButton) bindings[9],  (FrameLayout) bindings[6],  (LinearLayout) bindings[1],  (MaterialTextView) bindings[3],  (ShapeableImageView) bindings[2],  (LinearProgressIndicator) bindings[4],  (MaterialTextView) bindings[5],  (MaterialButton) bindings[8]
            );
        this.progressContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.counterText.setTag(null);
        this.thumbnail.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        // Stores this binding on the root under the dataBinding id, where the library looks up an
        // existing binding.
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        // all bindings start out dirty
        synchronized (this) {
            // 0x80 is in every mask, so the first executeBindings writes all views.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }


    /**
     * Slot 1 is hdEnabledLive. A LiveData change arrives with fieldId 0, and returning true tells
     * the base class to schedule a rebind.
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
     * Slot 5 is indexLive; it sets 0x20 for the counter group.
     */
    public final boolean onChangeField5(final int field) {
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 2 is progressLive; it sets 0x4 for the bar and percent text.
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
     * Slot 3 is fetchingLive; it sets 0x8 for the indeterminate state.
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


    /**
     * Slot 4 is totalLive; it shares the counter group with 0x20.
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

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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
            case 5:
                return onChangeField5(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoDownloadViewModel viewModel = this.viewModel;
        int progressContainerVisibility;
        int contentLayoutVisibility;
        int viewModelProgressLiveGetValueInt;
        String viewProgressBarSetProgressPlusPercent;
        boolean viewModelFetchingLiveGetValue;
        String counterString;
        int thumbnailVisibility;
        // 0xff covers every group bit. When none is set, the else branch gives defaults that no
        // write below uses.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE. The thumbnail stays gone when the HD group is
            // dirty and its value is not true.
            thumbnailVisibility = 8;
            long downloadingFlags = dirtyFlags & 0xc1L;
            if (downloadingFlags != 0L) {
                MutableLiveData viewModelDownloadingLive;
                if (viewModel != null) {
                    viewModelDownloadingLive = viewModel.downloadingLive;
                } else {
                    viewModelDownloadingLive = null;
                }
                // Re-points slot 0 at the current model's LiveData, which moves the observer when
                // the model was replaced; with no model the slot gets null.
                updateLiveDataRegistration(0, viewModelDownloadingLive);
                // safeUnbox turns a null value or a missing LiveData into false.
                boolean viewModelDownloadingLiveGetValue = safeUnbox(viewModelDownloadingLive != null ? (Boolean) viewModelDownloadingLive.getValue() : null);
                if (downloadingFlags != 0L) {
                    long visibilityFlags;
                    long extraFlags;
                    if (viewModelDownloadingLiveGetValue) {
                        visibilityFlags = dirtyFlags | 0x200L;
                        extraFlags = 32768L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x100L;
                        extraFlags = 16384L;
                    }
                    dirtyFlags = visibilityFlags | extraFlags;
                }
                // For example, downloading true hides progressContainer (8) and shows
                // contentLayout (0); false or null does the reverse.
                progressContainerVisibility = viewModelDownloadingLiveGetValue ? 8 : 0;
                contentLayoutVisibility = viewModelDownloadingLiveGetValue ? 0 : 8;
            } else {
                // These defaults are never written, because the visibility writes below run only
                // under the same 0xc1 mask.
                contentLayoutVisibility = 0;
                progressContainerVisibility = 0;
            }
            long hdEnabledFlags = dirtyFlags & 0xc2L;
            if (hdEnabledFlags != 0L) {
                MutableLiveData viewModelHdEnabledLive;
                if (viewModel != null) {
                    viewModelHdEnabledLive = viewModel.hdEnabledLive;
                } else {
                    viewModelHdEnabledLive = null;
                }
                updateLiveDataRegistration(1, viewModelHdEnabledLive);
                boolean viewModelHdEnabledLiveGetValue = safeUnbox(viewModelHdEnabledLive != null ? (Boolean) viewModelHdEnabledLive.getValue() : null);
                if (hdEnabledFlags != 0L) {
                    dirtyFlags |= viewModelHdEnabledLiveGetValue ? 2048L : 1024L;
                }
                // For example, HD true makes the thumbnail visible; false or null keeps the GONE
                // set above.
                if (viewModelHdEnabledLiveGetValue) {
                    thumbnailVisibility = 0;
                }
            } else {
                thumbnailVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                MutableLiveData viewModelProgressLive;
                if (viewModel != null) {
                    viewModelProgressLive = viewModel.progressLive;
                } else {
                    viewModelProgressLive = null;
                }
                updateLiveDataRegistration(2, viewModelProgressLive);
                Integer viewModelProgressLiveGetValue;
                if (viewModelProgressLive != null) {
                    viewModelProgressLiveGetValue = (Integer) viewModelProgressLive.getValue();
                } else {
                    viewModelProgressLiveGetValue = null;
                }
                // A null progress gives 0 for the bar and "0%" for the text; a value of 42 gives
                // 42 and "42%".
                viewModelProgressLiveGetValueInt = viewModelProgressLiveGetValue != null ? viewModelProgressLiveGetValue.intValue() : 0;
                viewProgressBarSetProgressPlusPercent = String.valueOf(safeUnbox(viewModelProgressLiveGetValue)) + "%";
            } else {
                viewProgressBarSetProgressPlusPercent = null;
                viewModelProgressLiveGetValueInt = 0;
            }
            long fetchingFlags = dirtyFlags & 0xc8L;
            if (fetchingFlags != 0L) {
                MutableLiveData viewModelFetchingLive;
                if (viewModel != null) {
                    viewModelFetchingLive = viewModel.fetchingLive;
                } else {
                    viewModelFetchingLive = null;
                }
                updateLiveDataRegistration(3, viewModelFetchingLive);
                // A null value reads as false, which leaves the bar determinate.
                viewModelFetchingLiveGetValue = safeUnbox(viewModelFetchingLive != null ? (Boolean) viewModelFetchingLive.getValue() : null);
                if (fetchingFlags != 0L) {
                    dirtyFlags |= viewModelFetchingLiveGetValue ? 8192L : 4096L;
                }
            } else {
                viewModelFetchingLiveGetValue = false;
            }
            if ((dirtyFlags & 0xf0L) != 0L) {
                MutableLiveData viewModelTotalLive;
                MutableLiveData viewModelIndexLive;
                if (viewModel != null) {
                    viewModelTotalLive = viewModel.totalLive;
                    viewModelIndexLive = viewModel.indexLive;
                } else {
                    viewModelIndexLive = null;
                    viewModelTotalLive = null;
                }
                updateLiveDataRegistration(4, viewModelTotalLive);
                updateLiveDataRegistration(5, viewModelIndexLive);
                Integer viewModelTotalLiveGetValue = viewModelTotalLive != null ? (Integer) viewModelTotalLive.getValue() : null;
                Integer viewModelIndexLiveGetValue = viewModelIndexLive != null ? (Integer) viewModelIndexLive.getValue() : null;
                int viewModelTotalLiveGetValue3 = safeUnbox(viewModelTotalLiveGetValue);
                int viewModelIndexLiveGetValue3 = safeUnbox(viewModelIndexLiveGetValue);
                // For example, index 3 and total 10 give "3/10"; missing values unbox to 0 and
                // give "0/0".
                String viewTotalLiveGetValuePlusString = String.valueOf(viewModelTotalLiveGetValue3);
                // "index/total"
                counterString = String.valueOf(viewModelIndexLiveGetValue3) + "/" + viewTotalLiveGetValuePlusString;
            } else {
                counterString = null;
            }
        } else {
            contentLayoutVisibility = 0;
            viewModelFetchingLiveGetValue = false;
            counterString = null;
            viewProgressBarSetProgressPlusPercent = null;
            progressContainerVisibility = 0;
            viewModelProgressLiveGetValueInt = 0;
            thumbnailVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Each write is gated by the same mask that computed its value, so only groups dirty
            // in this pass touch their views.
            this.progressContainer.setVisibility(progressContainerVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0xf0L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, counterString);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.thumbnail.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.progressBar.setIndeterminate(viewModelFetchingLiveGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.progressBar.setProgress(viewModelProgressLiveGetValueInt);
            TextViewBindingAdapter.setText(this.percentText, viewProgressBarSetProgressPlusPercent);
        }
    }
}
