/*
 * Data-binding base for the card ad layout. It holds the ad container, title, text container and
 * icon views, plus the CardAdViewModel that CardAdBinding reads when it refreshes. It passes 1 as
 * BindingUtils' second argument, matching the single observed slot the subclass registers.
 */
package ui.adbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cardad.CardAdViewModel;
import databinding.BindingUtils;

public abstract class CardAdBindingBase extends BindingUtils {
   public final FrameLayout adContainer;
   public final ImageView iconView;
   public final TextView titleView;
   public final LinearLayout textContainer;
   public CardAdViewModel viewModel;

   public CardAdBindingBase(View view, FrameLayout adContainer, TextView titleView, LinearLayout textContainer, ImageView iconView, CardView iconCard) {
      super(view, 1, null);
      this.adContainer = adContainer;
      this.titleView = titleView;
      this.textContainer = textContainer;
      this.iconView = iconView;
   }
}
