/*
 * Casts the views of a seven-slot native ad layout into a binding that writes no values. The
 * static table maps six view ids to slots 1 to 6. The public constructor passes that table and the
 * slot count to BindingUtils.mapBindings. The private constructor reads the returned array, keeps
 * slot 0 as the root FrameLayout and stores itself on the root view. Its single dirty bit is set
 * at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingUtils;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class NativeAdBinding extends EmptyBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    public final FrameLayout rootLayout;

    static {
        // Each slot number must stay below the 7 passed to mapBindings; slot 0 is not listed
        // because the private constructor reads it as the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title_text, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.desc, 4);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.install, 5);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.main_img, 6);
    }

    public NativeAdBinding(View root) {
        this(root, BindingUtils.mapBindings(root, 7, sViewsWithIds));
    }

    private NativeAdBinding(View root, Object[] views) {
        super(root);
        this.mDirtyFlags = -1L;
        // The casts check each slot's view type when the binding is built and throw
        // ClassCastException on a mismatch, though only the root is kept in a field.
        TextView descTextView = (TextView) views[4];
        ImageView iconImageView = (ImageView) views[2];
        Button installButton = (Button) views[5];
        ImageView mainImageView = (ImageView) views[6];
        LinearLayout titleRow = (LinearLayout) views[1];
        TextView titleTextView = (TextView) views[3];
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
