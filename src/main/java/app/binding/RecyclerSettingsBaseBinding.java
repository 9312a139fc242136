/*
 * Base binding holding five final references (a back button, an image, a RecyclerView and two home
 * buttons), set once by a subclass, with no observed fields.
 */
package app.binding;

import android.view.View;

public abstract class RecyclerSettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sBindingId = 0;

    // views
    public final com.google.android.material.button.MaterialButton backButton;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton setHomeButton;
    public final com.google.android.material.button.MaterialButton setHomeLockButton;

    public RecyclerSettingsBaseBinding(View _root
        , com.google.android.material.button.MaterialButton backButton
        , com.google.android.material.imageview.ShapeableImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton setHomeButton
        , com.google.android.material.button.MaterialButton setHomeLockButton
        ) {
        // No binding component and no observable local-field slots.
        super(null, _root, 0);
        // The fields are final and assigned only here, so the views a binding points at never
        // change after construction.
        this.backButton = backButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.setHomeButton = setHomeButton;
        this.setHomeLockButton = setHomeLockButton;
    }
}
