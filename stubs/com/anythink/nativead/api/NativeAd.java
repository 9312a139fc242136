// Stand-in for the AnyThink SDK's com.anythink.nativead.api.NativeAd (members the app calls); no network.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

/**
 * A self-render ad (never express). prepare wires the close view to the dislike listener and the
 * click views to onAdClicked, then reports the impression on the main thread.
 */
public class NativeAd {
    final ATAdInfo info;
    private final ATNativeMaterial material;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeEventListener eventListener;
    private boolean destroyed;

    NativeAd(ATAdInfo info, ATNativeMaterial material) {
        this.info = info;
        this.material = material;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** The app's own views already show the material; nothing to draw here. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (destroyed) return;
        if (prepareInfo != null) {
            if (prepareInfo.closeView != null) {
                prepareInfo.closeView.setOnClickListener(v -> {
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
                });
            }
            if (prepareInfo.clickViewList != null) {
                for (View clickView : prepareInfo.clickViewList) {
                    clickView.setOnClickListener(v -> {
                        if (eventListener != null) eventListener.onAdClicked(view, info);
                    });
                }
            }
        }
        StandIn.post(() -> {
            if (!destroyed && eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        destroyed = true;
        dislikeListener = null;
        eventListener = null;
    }
}
