/*
 * Abstract base that stores ten views of one layout as public final fields, plus a mutable
 * viewModel field for subclasses or callers to set. Its constructor reserves two local observed
 * fields with ViewDataBinding. Besides storing each argument, it points two more fields at views
 * it was already given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import app.download3.DetailViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PayScreenBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    
    /**
     * Not set by the constructor, so it is null until assigned, and anything reading it must
     * handle null.
     */
    public DetailViewModel viewModel;
    
    public final MaterialTextView titleText;
    
    public final ImageView iconImage;
    
    public final FrameLayout contentFrame;
    
    public final MaterialButton buyButton;
    
    public final MaterialTextView priceLabel;
    
    public final MaterialButton restoreButton;
    
    public final ShapeableImageView mainImage;
    
    public final MaterialCardView priceCard;
    
    public final MaterialToolbar toolbar;
    
    public final MaterialButton payButton;

    // The author and description lines, under the names the detail binding writes them by.
    public final MaterialTextView vipTitleText;

    public final MaterialTextView descriptionText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PayScreenBindingBase(View root, MaterialTextView titleText, ImageView iconImage, FrameLayout contentFrame, MaterialButton buyButton, MaterialTextView priceLabel, MaterialButton restoreButton, ShapeableImageView mainImage, MaterialCardView priceCard, MaterialToolbar toolbar, MaterialButton payButton) {
        // The null is the binding component handed to ViewDataBinding.
        super(null, root, 2);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentFrame = contentFrame;
        this.buyButton = buyButton;
        this.priceLabel = priceLabel;
        this.restoreButton = restoreButton;
        this.mainImage = mainImage;
        this.priceCard = priceCard;
        this.toolbar = toolbar;
        this.payButton = payButton;
        // These are the same objects, not copies: vipTitleText is titleText and descriptionText is
        // priceLabel, so text set through either name shows in one view.
        this.vipTitleText = titleText;
        this.descriptionText = priceLabel;
    }
}
