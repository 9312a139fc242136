/*
 * Abstract base that keeps fourteen views of a settings layout (rows, texts, a back image and a
 * toolbar) as public final fields. Holders of the binding can reach them without a lookup by id.
 * Its constructor does nothing but store each argument in the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout appearanceRow;
    
    public final ImageView backImage;
    
    public final LinearLayout downloadResRow;
    
    public final TextView downloadLocationText;
    
    public final LinearLayout feedbackRow;
    
    public final LinearLayout gdprRow;
    
    public final LinearLayout howToUseRow;
    
    public final LinearLayout languageRow;
    
    public final LinearLayout policyRow;
    
    public final LinearLayout shareRow;
    
    public final TextView titleText;
    
    public final MaterialToolbar toolbar;
    
    public final LinearLayout vipRow;
    
    public final TextView versionText;

    /**
     * Parameters run in alphabetical order of name, and callers must pass views in exactly this
     * order: ten of them share the LinearLayout type, so a swapped pair still compiles and
     * silently binds the wrong row.
     */
    public SettingsBindingBase(View container, LinearLayout appearanceRow, ImageView backImage, TextView downloadLocationText, LinearLayout downloadResRow, LinearLayout feedbackRow, LinearLayout gdprRow, LinearLayout howToUseRow, LinearLayout languageRow, LinearLayout policyRow, LinearLayout shareRow, TextView titleText, MaterialToolbar toolbar, TextView versionText, LinearLayout vipRow) {
        // No observed fields (0), while PayScreenBindingBase has 2. This value must agree with
        // what the subclass observes.
        super(null, container, 0);
        this.appearanceRow = appearanceRow;
        this.backImage = backImage;
        this.downloadLocationText = downloadLocationText;
        this.downloadResRow = downloadResRow;
        this.feedbackRow = feedbackRow;
        this.gdprRow = gdprRow;
        this.howToUseRow = howToUseRow;
        this.languageRow = languageRow;
        this.policyRow = policyRow;
        this.shareRow = shareRow;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.vipRow = vipRow;
    }
}
