/*
 * Builds the author header binding from an inflated root view. mapBindings fills an eight-slot
 * array: index 0 is the root coordinator, and indices 1 to 7 come from the id table in the static
 * block. The constructor hands six of those views to the parent. With no variables and no observed
 * fields, the dirty flags after construction move only between the invalidate-all value 2 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

// ========== AuthorHeaderBindingImpl.java ==========
public final class AuthorHeaderBindingImpl extends AuthorHeaderBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so every bit reads dirty until the constructor body replaces it with 2.
    */
   public long mDirtyFlags = -1L;

   public AuthorHeaderBindingImpl(View _root) {
      this(_root, mapBindings(null, _root, 8, null, sViewsWithIds));
   }

   private AuthorHeaderBindingImpl(View _root, Object[] bindings) {
      super(_root, (ShapeableImageView)bindings[4], (CollapsingToolbarLayout)bindings[2], (CoordinatorLayout)bindings[0], (FrameLayout)bindings[7], (LinearLayout)bindings[3], (MaterialToolbar)bindings[6]);
      // The app bar layout and the author text view are located by mapBindings but are kept in no
      // field.
      AppBarLayout appbarlayout0 = (AppBarLayout)bindings[1];
      MaterialTextView materialtextview0 = (MaterialTextView)bindings[5];
      this.coordinator.setTag((Object)null);
      // Tagging the root with this binding lets the binding be retrieved again from its view.
      _root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts no variables: every id and value is refused.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so a pass only clears the flags, and hasPendingBindings then reports
         // false.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sViewsWithIds.put(R.id.appbarlayout, 1);
      sViewsWithIds.put(R.id.collapsingtoolbarlayout, 2);
      sViewsWithIds.put(R.id.jump_author, 3);
      sViewsWithIds.put(R.id.author_cover, 4);
      sViewsWithIds.put(R.id.author, 5);
      sViewsWithIds.put(R.id.toolbar, 6);
      sViewsWithIds.put(R.id.fragment_container, 7);
   }
}
