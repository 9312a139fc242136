/*
 * Exposes the views of a refreshable list screen and holds a state model that is set through the
 * abstract setState. The views are a back button, an action button, a container, a recycler view
 * inside a pull-to-refresh layout, a title text and a toolbar. Four observable slots are reserved
 * for the LiveData values the implementation watches.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.ViewDataBinding;

import app.batch.VideoDownloadViewModel;

// ========== RefreshListBinding.java ==========
public abstract class RefreshListBinding extends ViewDataBinding {
   /**
    * Assigned in the static block, so it is not a compile-time constant and is read at run time.
    */
   public static final int NONE;
   public final ImageView backButton;
   public final MaterialButton actionButton;
   public final LinearLayout container;

   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;
   public final TextView titleText;

   public final MaterialToolbar toolbar;
   /**
    * Not final. Writing it directly skips the dirty-bit and rebind steps that setState performs.
    */
   public VideoDownloadViewModel state;

   static {
      NONE = 0;
   }

   public RefreshListBinding(View _root, ImageView backButton, MaterialButton actionButton, LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText, MaterialToolbar toolbar) {
      super(null, _root, 4);
      this.backButton = backButton;
      this.actionButton = actionButton;
      this.container = container;

      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.titleText = titleText;

      this.toolbar = toolbar;
   }

   public abstract void setState(VideoDownloadViewModel state);
}
