/*
 * Maps a pager screen's layout and hands its button, indicator row, toolbar and ViewPager2 to
 * ViewPagerBaseBinding without binding any data. The constructor clears the root LinearLayout's
 * tag, records the binding on the root, sets mDirtyFlags to 0x2 and requests a pass. invalidateAll
 * repeats the last two steps, and hasPendingBindings reports whether the flags are nonzero. Flag
 * access is serialized on the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Nothing is observed, so onFieldChange always returns false and executeBindings only clears the dirty flags.
 */
public final class ViewPagerBinding extends ViewPagerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toolbar, 1);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.viewPager, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.indicatorLayout, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.empty, 4);
    }

    public ViewPagerBinding(View root) {
        // Five slots: the root in 0, toolbar in 1, viewPager in 2, indicatorLayout in 3 and empty
        // in 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ViewPagerBinding(View root, Object[] bindingComponents) {
        // The order follows the base's parameters, so slot 4 (empty) is passed first and the
        // toolbar third.
        super( root, (com.google.android.material.button.MaterialButton) bindingComponents[4]
            , (android.widget.LinearLayout) bindingComponents[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindingComponents[1]
            , (androidx.viewpager2.widget.ViewPager2) bindingComponents[2]
            );
        ((LinearLayout) bindingComponents[0]).setTag(null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Starts with bit 0x2 set, so hasPendingBindings returns true until the first executeBindings pass.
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
    public final void invalidateAll() {
        synchronized(this) {
                // Restoring the constructor's value makes hasPendingBindings true again until the
                // scheduled pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
