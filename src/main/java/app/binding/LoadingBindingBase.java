/*
 * Base binding for a layout with a linear progress indicator and a FrameLayout container, both
 * passed in by the subclass and fixed at construction.
 */
package app.binding;

import android.view.View;

public abstract class LoadingBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int sBindingId = 0;

    // views
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    public final android.widget.FrameLayout spContainer;

    public LoadingBindingBase(View _root
        , com.google.android.material.progressindicator.LinearProgressIndicator progressBar
        , android.widget.FrameLayout spContainer
        ) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.progressBar = progressBar;
        this.spContainer = spContainer;
    }
}
