/*
 * Binds a settings layout of 17 view slots. The static table maps sixteen view ids to slots 1 to
 * 16, and the public constructor asks ViewDataBinding.mapBindings for the filled array. The
 * private constructor passes fourteen of those views to SettingsBindingBase in that constructor's
 * parameter order. No variable or field is observed, so the binding's only state is one dirty bit:
 * set at construction and by invalidateAll, and cleared by executeBindings, which changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsBinding extends SettingsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;

    static {
        // Slots 1 to 16 are found by id; slot 0 is the root LinearLayout (tagged).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toolbar, 1);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 2);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title, 3);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.vip, 4);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_res, 5);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.share, 6);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.how_to_use, 7);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.appearance, 8);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.language, 9);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.feedback, 10);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.policy, 11);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_location_par, 12);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_location, 13);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.gdpr, 14);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.version_par, 15);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.version, 16);
    }

    public SettingsBinding(View root) {
        // The array has 17 entries, one per slot, so the count must exceed the highest slot (16);
        // the nulls are the binding component and the include layouts.
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] views) {
        // Arguments follow SettingsBindingBase's parameter order, not slot order: slot 8
        // (appearance) goes first as appearanceRow, slot 4 (vip) last as vipRow, and slot 2 (back)
        // second as backImage; swapping two LinearLayout slots would still compile and bind the
        // wrong rows.
        super(root, (LinearLayout) views[8], (ImageView) views[2], (TextView) views[13], (LinearLayout) views[5], (LinearLayout) views[10], (LinearLayout) views[14], (LinearLayout) views[7], (LinearLayout) views[9], (LinearLayout) views[11], (LinearLayout) views[6], (TextView) views[3], (MaterialToolbar) views[1], (TextView) views[16], (LinearLayout) views[4]);
        // Starts with every bit set, then is narrowed to the single bit 1 once the views are in
        // place.
        this.mDirtyFlags = -1L;
        // Slots 12 and 15 are only cast, which checks their type when the binding is built; they
        // are not kept in fields.
        LinearLayout downloadLocationPar = (LinearLayout) views[12];
        LinearLayout versionPar = (LinearLayout) views[15];
        ((LinearLayout) views[0]).setTag((Object) null);
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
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
        // With nothing observed, no field id can ever mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written, so this only turns hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
