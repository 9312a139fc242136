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

import e6.BillingState;

/**
 * Binds a layout around a native ad view. No field is observed, so y1 always returns false and u1
 * only clears the flags.
 */
public final class NativeSelfRenderBinding extends NativeAdBinding2  {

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
        // Slots 2 to 11 come from sViewsWithIds, and 12 leaves room for slot 11.
        this(root, p0.k_2.x1(root, 12, sViewsWithIds));
    }
    private NativeSelfRenderBinding(View root, Object[] bindingComponents) {
        super( root, (com.anythink.nativead.api.ATNativeAdView) bindingComponents[1]
            );
        TextView adTip = (TextView) bindingComponents[11];
        ImageView back = (ImageView) bindingComponents[3];
        TextView cancel = (TextView) bindingComponents[10];
        TextView downloadComplete = (TextView) bindingComponents[5];
        TextView downloading = (TextView) bindingComponents[6];
        TextView exit = (TextView) bindingComponents[9];
        ImageView img = (ImageView) bindingComponents[4];
        Object selfRenderComponent = bindingComponents[2];
        // When slot 2 is present, it must contain every listed child before the rest of the
        // constructor runs.
        if (selfRenderComponent != null) {
            View selfRenderView = (View) selfRenderComponent;
            // the self-render layout has to contain every native ad view
            int missingId = 0;
            // IDs are checked in a fixed order, and only the first missing one is reported.
            if ((ImageView) BillingState.findChildViewById(R.id.native_ad_close, selfRenderView) == null) {
                missingId = R.id.native_ad_close;
            } else if ((FrameLayout) BillingState.findChildViewById(R.id.native_ad_content_image_area, selfRenderView) == null) {
                missingId = R.id.native_ad_content_image_area;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_desc, selfRenderView) == null) {
                missingId = R.id.native_ad_desc;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_domain, selfRenderView) == null) {
                missingId = R.id.native_ad_domain;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_from, selfRenderView) == null) {
                missingId = R.id.native_ad_from;
            } else if ((FrameLayout) BillingState.findChildViewById(R.id.native_ad_image, selfRenderView) == null) {
                missingId = R.id.native_ad_image;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_install_btn, selfRenderView) == null) {
                missingId = R.id.native_ad_install_btn;
            } else if ((ATNativeImageView) BillingState.findChildViewById(R.id.native_ad_logo, selfRenderView) == null) {
                missingId = R.id.native_ad_logo;
            } else if ((FrameLayout) BillingState.findChildViewById(R.id.native_ad_logo_container, selfRenderView) == null) {
                missingId = R.id.native_ad_logo_container;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_title, selfRenderView) == null) {
                missingId = R.id.native_ad_title;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_ad_warning, selfRenderView) == null) {
                missingId = R.id.native_ad_warning;
            } else if ((TextView) BillingState.findChildViewById(R.id.native_advertiser_icon, selfRenderView) == null) {
                missingId = R.id.native_advertiser_icon;
            } else if ((ImageView) BillingState.findChildViewById(R.id.native_self_adlogo, selfRenderView) == null) {
                missingId = R.id.native_self_adlogo;
            }
            // 0 means nothing is missing, because resource IDs are never 0.
            if (missingId != 0) {
                String resourceName = selfRenderView.getResources().getResourceName(missingId);
                // If native_ad_desc is absent, for example, the message ends with the full name
                // getResourceName returns for that ID.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Throws ClassCastException unless slot 2 is a RelativeLayout.
            RelativeLayout selfRenderLayout = (RelativeLayout) selfRenderView;
        }
        TextView onlineTime = (TextView) bindingComponents[7];
        TextView usedData = (TextView) bindingComponents[8];
        this.adView.setTag(null);
        ((ScrollView) bindingComponents[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, which is separate from the plain tags
        // cleared above.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A nonzero start makes v1 report pending work until u1 clears it.
                mDirtyFlags = 0x1L;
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

    /**
     * Nothing is bound here. The pass only resets the flags under the same lock v1 reads.
     */
    @Override
    public final void u1() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
