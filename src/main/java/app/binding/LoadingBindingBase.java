package app.binding;

import android.view.View;

/**
 * Base for a loading screen with a linear progress bar and a container. Both references are final.
 */
public abstract class LoadingBindingBase extends p0.k_2 {

    public static final int sBindingId = 0;

    // views
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    public final android.widget.FrameLayout spContainer;

    public LoadingBindingBase(View _root
        , com.google.android.material.progressindicator.LinearProgressIndicator progressBar
        , android.widget.FrameLayout spContainer
        ) {
        super(_root, 0, null);
        this.progressBar = progressBar;
        this.spContainer = spContainer;
    }
}
