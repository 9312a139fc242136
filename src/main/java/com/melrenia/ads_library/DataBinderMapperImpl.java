/*
 * Resolves a layout resource id and a root view into the matching binding object for the ad
 * library's eight bound layouts, and converts between view tags, layout ids and bindable property
 * names. getDataBinder first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId runs the reverse path,
 * from tag to resource id, through InnerLayoutIdLookup. All tables are static, filled once in
 * static initializers and only read afterward.
 */
package com.melrenia.ads_library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.ads_library.databinding.AdsActivityInstlBindingImpl;
import com.melrenia.ads_library.databinding.AdsActivityOpenBindingImpl;
import com.melrenia.ads_library.databinding.AdsActivityRewardBindingImpl;
import com.melrenia.ads_library.databinding.AdsFullScreenViewBindingImpl;
import com.melrenia.ads_library.databinding.AdsLayoutBannerBindingImpl;
import com.melrenia.ads_library.databinding.AdsPartScreenViewLargeBindingImpl;
import com.melrenia.ads_library.databinding.AdsPartScreenViewMediumBindingImpl;
import com.melrenia.ads_library.databinding.AdsPartScreenViewSmallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because a SparseIntArray miss returns 0, so 0 can mean "not one of
   * these layouts".
   */
  private static final int LAYOUT_ADSACTIVITYINSTL = 1;

  private static final int LAYOUT_ADSACTIVITYOPEN = 2;

  private static final int LAYOUT_ADSACTIVITYREWARD = 3;

  private static final int LAYOUT_ADSFULLSCREENVIEW = 4;

  private static final int LAYOUT_ADSLAYOUTBANNER = 5;

  private static final int LAYOUT_ADSPARTSCREENVIEWLARGE = 6;

  private static final int LAYOUT_ADSPARTSCREENVIEWMEDIUM = 7;

  private static final int LAYOUT_ADSPARTSCREENVIEWSMALL = 8;

  /**
   * Maps R.layout ids to the local codes above and is sized for the eight entries put into it
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_activity_instl, LAYOUT_ADSACTIVITYINSTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_activity_open, LAYOUT_ADSACTIVITYOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_activity_reward, LAYOUT_ADSACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_full_screen_view, LAYOUT_ADSFULLSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_layout_banner, LAYOUT_ADSLAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_part_screen_view_large, LAYOUT_ADSPARTSCREENVIEWLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_part_screen_view_medium, LAYOUT_ADSPARTSCREENVIEWMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_part_screen_view_small, LAYOUT_ADSPARTSCREENVIEWSMALL);
  }

  /**
   * Lists the androidx base adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in the table. For a known id the view's tag must be present
   * and equal the expected string; otherwise a RuntimeException (no tag) or an
   * IllegalArgumentException (wrong tag) is thrown instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // get returns 0 for an unknown id, which the > 0 test sends to the null return at the end; the
    // banner layout id, for example, yields 5 and reaches the LAYOUT_ADSLAYOUTBANNER case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag checked here is the same "layout/<name>_0" string that InnerLayoutIdLookup keys
      // on, so both tables must change together when a layout is added or renamed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag, so a view from another layout passed with
      // this id fails, and the received tag appears in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ADSACTIVITYINSTL: {
          if ("layout/ads_activity_instl_0".equals(tag)) {
            return new AdsActivityInstlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_activity_instl is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSACTIVITYOPEN: {
          if ("layout/ads_activity_open_0".equals(tag)) {
            return new AdsActivityOpenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_activity_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSACTIVITYREWARD: {
          if ("layout/ads_activity_reward_0".equals(tag)) {
            return new AdsActivityRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_activity_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSFULLSCREENVIEW: {
          if ("layout/ads_full_screen_view_0".equals(tag)) {
            return new AdsFullScreenViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_full_screen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSLAYOUTBANNER: {
          if ("layout/ads_layout_banner_0".equals(tag)) {
            return new AdsLayoutBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSPARTSCREENVIEWLARGE: {
          if ("layout/ads_part_screen_view_large_0".equals(tag)) {
            return new AdsPartScreenViewLargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_part_screen_view_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSPARTSCREENVIEWMEDIUM: {
          if ("layout/ads_part_screen_view_medium_0".equals(tag)) {
            return new AdsPartScreenViewMediumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_part_screen_view_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSPARTSCREENVIEWSMALL: {
          if ("layout/ads_part_screen_view_small_0".equals(tag)) {
            return new AdsPartScreenViewSmallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_part_screen_view_small is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Only the first view's tag is checked. Null or empty input returns null, and a known layout id
   * with an untagged first view throws. Every other path returns null, because no case here builds
   * a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null or unknown tag gives 0, and a known tag gives its R.layout id;
   * "layout/ads_layout_banner_0", for example, gives R.layout.ads_layout_banner.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all" and id 1 gives "vm"; SparseArray.get yields null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The private constructor leaves the class usable only through its static table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Holds one tag per layout in INTERNAL_LAYOUT_ID_LOOKUP, and every tag ends in "_0".
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/ads_activity_instl_0", com.melrenia.ads_library.R.layout.ads_activity_instl);
      sKeys.put("layout/ads_activity_open_0", com.melrenia.ads_library.R.layout.ads_activity_open);
      sKeys.put("layout/ads_activity_reward_0", com.melrenia.ads_library.R.layout.ads_activity_reward);
      sKeys.put("layout/ads_full_screen_view_0", com.melrenia.ads_library.R.layout.ads_full_screen_view);
      sKeys.put("layout/ads_layout_banner_0", com.melrenia.ads_library.R.layout.ads_layout_banner);
      sKeys.put("layout/ads_part_screen_view_large_0", com.melrenia.ads_library.R.layout.ads_part_screen_view_large);
      sKeys.put("layout/ads_part_screen_view_medium_0", com.melrenia.ads_library.R.layout.ads_part_screen_view_medium);
      sKeys.put("layout/ads_part_screen_view_small_0", com.melrenia.ads_library.R.layout.ads_part_screen_view_small);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
