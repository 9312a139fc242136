/*
 * Base binding that holds no view fields, has no binding component and observes nothing.
 */
package app.binding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {

    public EmptyBindingBase(View _root) {
        super(null, _root, 0);
    }
}
