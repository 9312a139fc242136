package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds the splash layout. progress_bar (slot 3) and sp_container (slot 4) go to the base, and the
 * logo and app name are read as locals.
 */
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
        // 5 covers slots 0 to 4. Slot 0 is not in sViewsWithIds and becomes mboundView0.
        this(root, p0.k_2.x1(root, 5, sViewsWithIds));
    }
    private SplashBinding(View root, Object[] bindingComponents) {
        super( root, (com.google.android.material.progressindicator.LinearProgressIndicator) bindingComponents[3]
            , (android.widget.FrameLayout) bindingComponents[4]
            );
        TextView appName = (TextView) bindingComponents[2];
        ImageView logo = (ImageView) bindingComponents[1];
        // Throws ClassCastException if slot 0 is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 keeps v1 true until the first u1 pass clears it.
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
