/*
 * Shows the bottom toolbar only while the home view model's refreshing LiveData holds true. Bit 1
 * marks a change to refreshing and bit 4 means invalidate-all. Whenever any bit of mask 7 is set,
 * executeBindings re-reads and re-registers the LiveData and then writes the toolbar's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.lib.def_ad_lib.ad.banner.DefaultBannerAdView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import app.main.HomeViewModel;

// ========== TabPagerAdBindingImpl.java ==========
public final class TabPagerAdBindingImpl extends TabPagerAdBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   public TabPagerAdBindingImpl(View _root) {
      // Eight slots: 0 the root layout and 1 the bottom toolbar, both found by tag, and 2 to 7
      // through the id table.
      this(_root, mapBindings(null, _root, 8, null, sViewsWithIds));
   }

   private TabPagerAdBindingImpl(View _root, Object[] bindings) {
      super(_root, (CardView)bindings[4], (FrameLayout)bindings[5], (DefaultBannerAdView)bindings[6], (TabLayout)bindings[3], (MaterialToolbar)bindings[2], (MaterialToolbar)bindings[1], (ViewPager2)bindings[7]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.bottomToolbar.setTag((Object)null);
      _root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Bit 4 is the invalidate-all bit, so the first pass reads refreshing even before any
         // model is set.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean viewModelRefreshingValue = false;
      LiveData viewModelRefreshing = null;
      HomeViewModel viewModel = this.viewModel;
      // Starts visible (0) and switches to gone (8) when refreshing is false. Example: a missing
      // LiveData or a null value unboxes to false, so the toolbar is hidden.
      int toolbarVisibility = 0;
      if ((dirtyFlags & 7L) != 0L) {
         if (viewModel != null) {
            viewModelRefreshing = viewModel.refreshing;
         }

         // Registering in slot 0 routes later refreshing changes to onFieldChange case 0.
         this.updateLiveDataRegistration(0, viewModelRefreshing);
         viewModelRefreshingValue = safeUnbox(viewModelRefreshing != null ? (Boolean)viewModelRefreshing.getValue() : null);
         if ((dirtyFlags & 7L) != 0L) {
            if (viewModelRefreshingValue) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if (!viewModelRefreshingValue) {
            toolbarVisibility = 8;
         }
      }

      if ((dirtyFlags & 7L) != 0L) {
         this.bottomToolbar.setVisibility(toolbarVisibility);
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (variable == null || variable instanceof HomeViewModel) {
         // Any variable id is accepted. A null model leaves refreshing unregistered, and the
         // toolbar is hidden after the rebind.
         this.viewModel = (HomeViewModel) variable;
         // Resetting all flags instead of setting a model bit still triggers the read, because bit
         // 4 is inside mask 7.
         this.invalidateAll();
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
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
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            boolean changed = false;
            if (fieldId == 0) {
               synchronized(this) {
                  // Field id 0 is the LiveData change id; bit 1 then makes mask 7 dirty for the
                  // next pass.
                  this.mDirtyFlags |= 1L;
                  changed = true;
               }
            }

            return changed;
         default:
            return false;
      }
   }

   static {
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.tab_layout, 3);
      sViewsWithIds.put(R.id.ad_card, 4);
      sViewsWithIds.put(R.id.bannerLayout, 5);
      sViewsWithIds.put(R.id.default_ad, 6);
      sViewsWithIds.put(R.id.view_pager, 7);
   }
}
