/*
 * Maps the main screen's inflated layout for data binding without exposing any child view; only
 * the FrameLayout in slot 0 is kept. The constructor sets mDirtyFlags and requests a pass.
 * executeBindings only clears the flags, and hasPendingBindings reports whether they are nonzero,
 * both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class MainActivityBinding extends EmptyBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.nav_host_fragment_activity_main2, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
        sViewsWithIds.put(R.id.ad_loading_parent, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public MainActivityBinding(View root) {
        // Five slots: the root in 0 and the four IDs above in 1 through 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private MainActivityBinding(View root, Object[] bindingComponents) {
        super(root);
        // These casts check each mapped view's type and throw ClassCastException on a mismatch,
        // but the locals are dropped when the constructor returns.
        LinearLayout adLoadingParent = (LinearLayout) bindingComponents[4];
        LinearLayout container = (LinearLayout) bindingComponents[1];
        FragmentContainerView navHostFragment = (FragmentContainerView) bindingComponents[2];
        BottomNavigationView navView = (BottomNavigationView) bindingComponents[3];
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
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
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is the same value the constructor uses, so a rebind after invalidateAll behaves
            // like the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
