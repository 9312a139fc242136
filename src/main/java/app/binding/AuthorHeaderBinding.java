/*
 * Holds direct references to the views of an author page header: a cover image, a collapsing
 * toolbar inside a coordinator layout, a linear layout row, a toolbar and a frame that receives a
 * fragment. The binding observes no data, so these final fields are its whole use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

// ========== AuthorHeaderBinding.java ==========
public abstract class AuthorHeaderBinding extends ViewDataBinding {
   /**
    * Assigned in the static block rather than at declaration, so it is not a compile-time constant
    * and is read at run time.
    */
   public static final int NONE;
   public final ShapeableImageView authorCover;
   public final CollapsingToolbarLayout collapsingToolbar;
   public final CoordinatorLayout coordinator;
   public final FrameLayout fragmentContainer;

   public final LinearLayout jumpAuthor;

   public final MaterialToolbar toolbar;

   static {
      NONE = 0;
   }

   public AuthorHeaderBinding(View _root, ShapeableImageView authorCover, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, FrameLayout fragmentContainer, LinearLayout jumpAuthor, MaterialToolbar toolbar) {
      // No binding component and zero observable slots, so this binding can never register a
      // LiveData or observable and has nothing to refresh.
      super(null, _root, 0);
      this.authorCover = authorCover;
      this.collapsingToolbar = collapsingToolbar;
      this.coordinator = coordinator;
      this.fragmentContainer = fragmentContainer;

      this.jumpAuthor = jumpAuthor;

      this.toolbar = toolbar;
   }
}
