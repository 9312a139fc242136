package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a FrameLayout-rooted settings layout. There are no observed fields, so y1 always returns
 * false and u1 just clears the flags.
 */
public final class HomeSettingsBinding extends RecyclerSettingsBaseBinding  {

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
        // 6 covers slots 0 to 5. Slot 0 is not in sViewsWithIds and is kept as mboundView0.
        this(root, p0.k_2.x1(root, 6, sViewsWithIds));
    }
    private HomeSettingsBinding(View root, Object[] bindingComponents) {
        // Arguments follow the base constructor's order: back (slot 5) first, then img (1),
        // recycler_view (2), set_home (3) and set_home_lock (4).
        super( root, (com.google.android.material.button.MaterialButton) bindingComponents[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindingComponents[1]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[2]
            , (com.google.android.material.button.MaterialButton) bindingComponents[3]
            , (com.google.android.material.button.MaterialButton) bindingComponents[4]
            );
        // Throws ClassCastException if slot 0 is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 keeps v1 true until u1 runs.
                mDirtyFlags = 0x2L;
        }
        A1();
    }

    @Override
    public final boolean v1() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean y1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void u1() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
