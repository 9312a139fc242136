/*
 * Binds activity_batch_download in the data-binding style. The constructor takes the six views by
 * slot, and a dirty-flags word records what changed. executeBindings runs after requestRebind,
 * observes viewModel.loading and sets the progress bar's visibility from it. setViewModel and
 * invalidateAll mark flags and request a rebind, while onFieldChange sets flag 1 when the observed
 * LiveData changes, which leads to the next executeBindings.
 */
package le;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import oe.BatchViewModel;

/**
 * Binding of activity_batch_download (the WebView batch screen): the progress bar (binding_1) shows
 * while viewModel.loading is true; the other views are found by id.
 */
public class ActivityBatchDownloadBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 2 to 5. Slot 0 is the root and slot 1 the tagged progress bar, so
     * neither needs an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.download_all_button, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }

    public final ProgressBar progressBar;
    public final ImageView backButton;
    public final TextView username;
    public final Button downloadAllButton;
    public final WebView webView;
    private BatchViewModel mViewModel;
    /** 1: loading changed, 2: viewModel set, 4: bind all. */
    private long mDirtyFlags = -1L;

    public ActivityBatchDownloadBinding(View root) {
        // Six slots: the root, the progress bar and the four views found by id.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityBatchDownloadBinding(View root, Object[] bindings) {
        // One local field, which is slot 0: the observed loading LiveData.
        super(null, root, 1);
        ((View) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the tags that the layout used for lookup.
        this.progressBar.setTag(null);
        this.backButton = (ImageView) bindings[2];
        this.username = (TextView) bindings[3];
        this.downloadAllButton = (Button) bindings[4];
        this.webView = (WebView) bindings[5];
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public BatchViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(BatchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because bind-all covers every other flag.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags == 0L) return;
        LiveData<Boolean> loading = mViewModel != null ? mViewModel.getLoading() : null;
        // Registers the LiveData again on every pass, so a new view model's loading takes over
        // observation slot 0.
        updateLiveDataRegistration(0, loading);
        // safeUnbox turns a missing view model, LiveData or value into false, which hides the bar.
        boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
