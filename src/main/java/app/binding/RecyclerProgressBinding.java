package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.ViewDataBinding;
import app.download3.DownloadPageViewModel;

// ========== RecyclerProgressBinding.java ==========
public abstract class RecyclerProgressBinding extends ViewDataBinding {
   /**
    * Views of a download list page with a selection action bar, a placeholder thumbnail and a
    * loading indicator.
    */
   public final MaterialButton actionButton;
   public final LinearLayout container;
   public final CircularProgressIndicator progressIndicator;

   public final RecyclerView recyclerView;
   public DownloadPageViewModel viewModel;

   public RecyclerProgressBinding(View _root, MaterialButton actionButton, LinearLayout container, CircularProgressIndicator progressIndicator, RecyclerView recyclerView) {
      // Four observed-field slots, for selectAll, selectCount, type and loading, which
      // RecyclerProgressBindingImpl registers as 0 to 3.
      super(_root, 4, null);
      this.actionButton = actionButton;
      this.container = container;
      this.progressIndicator = progressIndicator;

      this.recyclerView = recyclerView;
   }
}
