/*
 * Base binding that stores five final view references for a tabbed screen (a back image, an OK
 * button, a tab layout, a toolbar and a ViewPager2), supplied once by a subclass.
 */
package app.binding;

import android.view.View;

public abstract class TabBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int sBindingId = 0;

    // views
    public final android.widget.ImageView backButton;
    public final com.google.android.material.button.MaterialButton okButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public TabBindingBase(View _root
        , android.widget.ImageView backButton
        , com.google.android.material.button.MaterialButton okButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // Passes no binding component and reserves zero observed fields.
        super(null, _root, 0);
        // Each reference is stored as passed, including null if the subclass found no such view.
        this.backButton = backButton;
        this.okButton = okButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
