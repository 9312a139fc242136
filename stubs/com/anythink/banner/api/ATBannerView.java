// Stand-in for the AnyThink SDK's com.anythink.banner.api.ATBannerView (members the app calls); no network.
package com.anythink.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

/**
 * loadAd fills or not as {@link StandIn#fills()} says; the answer comes later on the main thread,
 * to the listener set by then. A filled banner shows its placement's text beside a placeholder
 * image, reports onBannerShow once it is both loaded and attached, and reports a tap as a click.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;
    private ATAdInfo loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        final String id = placementId;
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            if (fill) {
                loaded = StandIn.adInfo(id);
                shown = false;
                showMaterial(id);
                if (listener != null) listener.onBannerLoaded();
                maybeShow();
            } else {
                loaded = null;
                removeAllViews();
                if (listener != null) listener.onBannerFailed(StandIn.noFill(id));
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded != null, loaded);
    }

    /** Drops the loaded ad, its views and the listener; nothing is reported after this. */
    public void destroy() {
        loaded = null;
        listener = null;
        removeAllViews();
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeShow();
    }

    private void maybeShow() {
        if (loaded == null || shown || !isAttachedToWindow()) return;
        shown = true;
        final ATAdInfo info = loaded;
        StandIn.post(() -> {
            if (listener != null) listener.onBannerShow(info);
        });
    }

    private void showMaterial(String id) {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(StandIn.placeholder());
        row.addView(image);
        TextView text = new TextView(getContext());
        text.setText("Title " + id + "\nDescription " + id);
        row.addView(text);
        row.setOnClickListener(v -> {
            if (listener != null && loaded != null) listener.onBannerClicked(loaded);
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
