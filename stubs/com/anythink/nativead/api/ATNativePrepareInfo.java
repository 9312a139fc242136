// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNativePrepareInfo (the views a native ad is bound to).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ATNativePrepareInfo {
    View titleView;
    View descView;
    View iconView;
    View ctaView;
    View mainImageView;
    View adLogoView;
    FrameLayout.LayoutParams choiceViewLayoutParams;
    View adFromView;
    View closeView;
    View domainView;
    View warningView;
    List<View> clickViewList;

    public void setTitleView(View v) {
        titleView = v;
    }

    public void setDescView(View v) {
        descView = v;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public void setCtaView(View v) {
        ctaView = v;
    }

    public void setMainImageView(View v) {
        mainImageView = v;
    }

    public void setAdLogoView(View v) {
        adLogoView = v;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
        choiceViewLayoutParams = params;
    }

    public void setAdFromView(View v) {
        adFromView = v;
    }

    public void setCloseView(View v) {
        closeView = v;
    }

    public void setDomainView(View v) {
        domainView = v;
    }

    public void setWarningView(View v) {
        warningView = v;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
