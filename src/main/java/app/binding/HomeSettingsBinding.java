/*
 * Turns an inflated settings layout into a binding whose five view references go to
 * RecyclerSettingsBaseBinding, then schedules one empty binding pass. The public constructor maps
 * the views and the private one hands them to the base, clears the tag on the FrameLayout in slot
 * 0 and registers the binding on the root view. mDirtyFlags is the only state: the constructor and
 * invalidateAll set it, hasPendingBindings reads it and executeBindings clears it, all under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a FrameLayout-rooted settings layout. There are no observed fields, so onFieldChange always returns
 * false and executeBindings just clears the flags.
 */
public final class HomeSettingsBinding extends RecyclerSettingsBaseBinding  {

    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot 0 holds the root and is
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.img, 1);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.recycler_view, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.set_home, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.set_home_lock, 4);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 5);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public HomeSettingsBinding(View root) {
        // Six slots cover the root plus the five IDs above; a view missing from the layout leaves
        // its slot null.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private HomeSettingsBinding(View root, Object[] bindingComponents) {
        // Slots are passed in the base's parameter order, not slot order, so the back button in
        // slot 5 comes first.
        super( root, (com.google.android.material.button.MaterialButton) bindingComponents[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindingComponents[1]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[2]
            , (com.google.android.material.button.MaterialButton) bindingComponents[3]
            , (com.google.android.material.button.MaterialButton) bindingComponents[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until executeBindings runs.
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
