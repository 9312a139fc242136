/*
 * Maps a tabbed screen with a toolbar, back button, tab strip, pager and OK button, hands all five
 * to TabBindingBase, and binds no data. The constructor clears the root LinearLayout's tag,
 * registers itself on the root view, sets mDirtyFlags to 0x1 and requests a pass. That flag stays
 * set, and hasPendingBindings stays true, until executeBindings clears it. All three methods touch
 * the flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TabBinding extends TabBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toolbar, 1);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.tab_layout, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.view_pager, 4);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ok, 5);
    }

    public TabBinding(View root) {
        // Six slots: the root LinearLayout in 0 and the five IDs in 1 through 5.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private TabBinding(View root, Object[] bindingComponents) {
        // These are passed in TabBindingBase's parameter order: back (slot 2), ok (5), tab_layout
        // (3), toolbar (1), view_pager (4).
        super( root, (android.widget.ImageView) bindingComponents[2]
            , (com.google.android.material.button.MaterialButton) bindingComponents[5]
            , (com.google.android.material.tabs.TabLayout) bindingComponents[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindingComponents[1]
            , (androidx.viewpager2.widget.ViewPager2) bindingComponents[4]
            );
        ((LinearLayout) bindingComponents[0]).setTag(null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Nonzero so that the pass scheduled on the next line has pending work to report.
                mDirtyFlags = 0x1L;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
