/*
 * Maps ViewDataBinding's hooks onto abstract methods for subclasses. executeBindings calls
 * clearDirtyFlags, hasPendingBindings calls hasDirtyFlags, and onFieldChange calls an overload
 * with its last two arguments swapped. invalidateAll only requests a rebind and changes no flags,
 * so whether anything runs depends on the subclass's flags. setVariable refuses every variable, so
 * state has to reach subclasses through their own setters.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the hand-written bindings in ui.adbinding: a ViewDataBinding whose rebind, pending and
 * field-change hooks go by the names those bindings use.
 */
public abstract class BindingUtils extends ViewDataBinding {
  protected BindingUtils(View root, int localFieldCount, @Nullable Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Collects the views under root into an array of numBindings slots, using the indices that
   * viewsWithIds gives for views with ids, with no binding component and no includes.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings((DataBindingComponent) null, root, numBindings, null, viewsWithIds);
  }

  public static boolean unboxBoolean(Boolean value) {
    // A null Boolean unboxes to false instead of throwing.
    return ViewDataBinding.safeUnbox(value);
  }

  /** Rebinds the views from the view model (executeBindings). */
  public abstract void clearDirtyFlags();

  public abstract boolean hasDirtyFlags();

  public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

  /**
   * Ties the LiveData to slot localFieldId so that its changes arrive in onFieldChange. The slot
   * must be below the localFieldCount given to the constructor.
   */
  protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
    return updateLiveDataRegistration(localFieldId, observable);
  }

  @Override
  protected void executeBindings() {
    clearDirtyFlags();
  }

  @Override
  public boolean hasPendingBindings() {
    return hasDirtyFlags();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return onFieldChange(localFieldId, fieldId, object);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
