// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNativeImageView; setImage shows a local placeholder.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.anythink.core.api.StandIn;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATNativeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads nothing: any non-empty url shows the plain placeholder image. */
    public void setImage(String url) {
        setImageDrawable(url == null || url.isEmpty() ? null : StandIn.placeholder());
    }
}
