// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNativeMaterial: plain text built from the placement id.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Self-render material: title, description and call to action from the placement id, local placeholder images. */
public class ATNativeMaterial {
    private final String placementId;

    ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Title " + placementId;
    }

    public String getDescriptionText() {
        return "Description " + placementId;
    }

    public String getCallToActionText() {
        return "Action " + placementId;
    }

    /** No network icon view: the app shows iconImageUrl in its own ATNativeImageView. */
    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return "placeholder:icon/" + placementId;
    }

    /** No video: the app shows mainImageUrl instead. */
    public View getAdMediaView(Object... args) {
        return null;
    }

    public List<String> getImageUrlList() {
        return Collections.singletonList(getMainImageUrl());
    }

    public String getMainImageUrl() {
        return "placeholder:image/" + placementId;
    }

    public int getMainImageWidth() {
        return 1200;
    }

    public int getMainImageHeight() {
        return 628;
    }

    public View getAdLogoView() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdFrom() {
        return "";
    }

    public String getDomain() {
        return "";
    }

    public String getWarning() {
        return "";
    }
}
