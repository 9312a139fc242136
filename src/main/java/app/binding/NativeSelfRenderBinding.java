/*
 * Builds the binding for a ScrollView page with a native ad container, a self-render layout and
 * nine text or image views. The public constructor maps twelve slots, and the private one hands
 * ten of them to NativeAdBinding2. It then checks the self-render layout and fails fast on the
 * first missing child ID. After that it clears the binding tags, registers itself on the root and
 * schedules a pass through mDirtyFlags, which the remaining methods set, read or clear under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout around a native ad view. No field is observed, so onFieldChange always returns
 * false and executeBindings only clears the flags.
 */
public final class NativeSelfRenderBinding extends NativeAdBinding2  {

    /**
     * Slots 2 to 11 come from view IDs; slot 0 (the ScrollView) and slot 1 (the ad view) are not
     * listed here and are filled from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_selfrender_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.download_complete, 5);
        sViewsWithIds.put(R.id.downloading, 6);
        sViewsWithIds.put(R.id.online_time, 7);
        sViewsWithIds.put(R.id.used_data, 8);
        sViewsWithIds.put(R.id.exit, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.ad_tip, 11);
    }

    public NativeSelfRenderBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private NativeSelfRenderBinding(View root, Object[] bindingComponents) {
        // Arguments follow NativeAdBinding2's parameter order, so for example adTip is slot 11 and
        // back is slot 3.
        super( root, (com.anythink.nativead.api.ATNativeAdView) bindingComponents[1]
            , (TextView) bindingComponents[11], (ImageView) bindingComponents[3], (TextView) bindingComponents[10]
            , (TextView) bindingComponents[5], (TextView) bindingComponents[6], (TextView) bindingComponents[9]
            , (ImageView) bindingComponents[4], (TextView) bindingComponents[7], (TextView) bindingComponents[8]
            );
        Object selfRenderComponent = bindingComponents[2];
        // A layout without native_selfrender_view leaves slot 2 null and skips the whole check.
        if (selfRenderComponent != null) {
            View selfRenderView = (View) selfRenderComponent;
            // the self-render layout has to contain every native ad view
            int missingId = 0;
            // The checks run in this order and stop at the first miss, so if both native_ad_desc
            // and native_ad_title are absent, only native_ad_desc is reported.
            if ((ImageView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_close) == null) {
                missingId = R.id.native_ad_close;
            } else if ((FrameLayout) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_content_image_area) == null) {
                missingId = R.id.native_ad_content_image_area;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_desc) == null) {
                missingId = R.id.native_ad_desc;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_domain) == null) {
                missingId = R.id.native_ad_domain;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_from) == null) {
                missingId = R.id.native_ad_from;
            } else if ((FrameLayout) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_image) == null) {
                missingId = R.id.native_ad_image;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_install_btn) == null) {
                missingId = R.id.native_ad_install_btn;
            } else if ((ATNativeImageView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_logo) == null) {
                missingId = R.id.native_ad_logo;
            } else if ((FrameLayout) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_logo_container) == null) {
                missingId = R.id.native_ad_logo_container;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_title) == null) {
                missingId = R.id.native_ad_title;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_ad_warning) == null) {
                missingId = R.id.native_ad_warning;
            } else if ((TextView) ViewBindings.findChildViewById(selfRenderView, R.id.native_advertiser_icon) == null) {
                missingId = R.id.native_advertiser_icon;
            } else if ((ImageView) ViewBindings.findChildViewById(selfRenderView, R.id.native_self_adlogo) == null) {
                missingId = R.id.native_self_adlogo;
            }
            if (missingId != 0) {
                // getResourceName returns the full package:type/entry name, so the message names
                // the exact layout entry that is missing.
                String resourceName = selfRenderView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // This cast also requires the self-render view to be a RelativeLayout; any other type
            // throws ClassCastException here.
            RelativeLayout selfRenderLayout = (RelativeLayout) selfRenderView;
        }
        // Clears the binding tags that mapBindings used to find the ad view and the root
        // ScrollView.
        this.adView.setTag(null);
        ((ScrollView) bindingComponents[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A nonzero start makes hasPendingBindings report pending work until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the flag; executeBindings clears every bit alike, so no
                // pending state is lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local-field slots nothing is ever registered, so there is no change to record.
        return false;
    }

    /**
     * Nothing is bound here. The pass only resets the flags under the same lock hasPendingBindings
     * reads.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
