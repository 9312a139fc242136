/*
 * Exposes the views of a tabbed home screen and holds a home view model. The views are two
 * toolbars, a tab layout, a view pager, and a card with a banner frame and an ad view. One
 * observable slot is reserved; the implementation uses it for the model's refreshing LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.lib.def_ad_lib.ad.banner.DefaultBannerAdView;

import androidx.databinding.ViewDataBinding;
import app.main.HomeViewModel;

// ========== TabPagerAdBinding.java ==========
public abstract class TabPagerAdBinding extends ViewDataBinding {
   public static final int NONE;
   public final CardView adCard;
   public final FrameLayout bannerLayout;
   public final DefaultBannerAdView defaultAd;

   public final TabLayout tabLayout;

   public final MaterialToolbar toolbar;
   public final MaterialToolbar bottomToolbar;
   public final ViewPager2 viewPager;

   /**
    * Not final. The implementation's setVariable assigns it and then invalidates everything.
    */
   public HomeViewModel viewModel;

   static {
      NONE = 0;
   }

   public TabPagerAdBinding(View _root, CardView adCard, FrameLayout bannerLayout, DefaultBannerAdView defaultAd, TabLayout tabLayout, MaterialToolbar toolbar, MaterialToolbar bottomToolbar, ViewPager2 viewPager) {
      super(null, _root, 1);
      this.adCard = adCard;
      this.bannerLayout = bannerLayout;
      this.defaultAd = defaultAd;

      this.tabLayout = tabLayout;

      this.toolbar = toolbar;
      this.bottomToolbar = bottomToolbar;
      this.viewPager = viewPager;
   }
}
