package app.binding;

import android.view.View;

/**
 * Base with no view fields; each subclass keeps its own references.
 */
public abstract class EmptyBindingBase extends p0.k_2 {

    public EmptyBindingBase(View _root) {
        super(_root, 0, null);
    }
}
