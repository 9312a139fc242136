/*
 * Base binding for a pager screen that stores four final view references (a button named empty, an
 * indicator row, a toolbar and a ViewPager2), passed in by a subclass.
 */
package app.binding;

import android.view.View;

public abstract class ViewPagerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sBindingId = 0;

    // views
    public final com.google.android.material.button.MaterialButton empty;
    public final android.widget.LinearLayout indicatorLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ViewPagerBaseBinding(View _root
        , com.google.android.material.button.MaterialButton empty
        , android.widget.LinearLayout indicatorLayout
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // No binding component and no observed local fields.
        super(null, _root, 0);
        this.empty = empty;
        this.indicatorLayout = indicatorLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
