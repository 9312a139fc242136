/*
 * Exposes the views of a list page (action button, container, loading indicator and recycler view)
 * and holds the page view model. setViewModel is how the model is swapped: it marks the model bit
 * dirty and requests a rebind, and the implementation class then re-reads the model's values.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;
import app.download3.DownloadPageViewModel;

// ========== RecyclerProgressBinding.java ==========
public abstract class RecyclerProgressBinding extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final LinearLayout container;
   public final CircularProgressIndicator progressIndicator;

   public final RecyclerView recyclerView;
   public DownloadPageViewModel viewModel;

   public void setViewModel(DownloadPageViewModel viewModel) {
      this.viewModel = viewModel;
      // Bit 16 is the view-model bit. It is part of every mask the implementation's
      // executeBindings tests, so all four observed values are re-read and re-registered.
      synchronized(this) {
         ((RecyclerProgressBindingImpl) this).mDirtyFlags |= 16L;
      }
      notifyPropertyChanged(0);
      requestRebind();
   }

   /** The loading spinner, under the name the pages use. */
   public CircularProgressIndicator getLoading() {
      return this.progressIndicator;
   }

   public RecyclerProgressBinding(View _root, MaterialButton actionButton, LinearLayout container, CircularProgressIndicator progressIndicator, RecyclerView recyclerView) {
      // Four observable slots, one for each LiveData the implementation registers.
      super(null, _root, 4);
      this.actionButton = actionButton;
      this.container = container;
      this.progressIndicator = progressIndicator;

      this.recyclerView = recyclerView;
   }
}
