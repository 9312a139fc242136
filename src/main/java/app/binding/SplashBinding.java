/*
 * Maps the splash layout. The progress indicator and container go to LoadingBindingBase, the logo
 * and app name are only type-checked, and the FrameLayout in slot 0 is kept as mboundView0.
 * Creation sets mDirtyFlags to a nonzero value and requests a pass; executeBindings only clears it
 * and hasPendingBindings reports it, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SplashBinding extends LoadingBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.logo, 1);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.app_name, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.progress_bar, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.sp_container, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public SplashBinding(View root) {
        // Five slots: the root in 0 and the four IDs in 1 through 4; an unmatched ID leaves its
        // slot null.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private SplashBinding(View root, Object[] bindingComponents) {
        super( root, (com.google.android.material.progressindicator.LinearProgressIndicator) bindingComponents[3]
            , (android.widget.FrameLayout) bindingComponents[4]
            );
        // The casts check that the app name and logo are a TextView and an ImageView; neither is
        // stored on the binding.
        TextView appName = (TextView) bindingComponents[2];
        ImageView logo = (ImageView) bindingComponents[1];
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        // Registers the binding on the root view under R.id.dataBinding so it can be found from
        // that view later.
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until the first executeBindings pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules a new pass; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
