/*
 * Data-binding base for a layout with a title, icon, description, text container and ad container.
 * It keeps those views as final fields after handing the root view to BindingUtils with 0 as its
 * second argument.
 */
package ui.adbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingUtils;

public abstract class BindingBase extends BindingUtils {
   public final FrameLayout adContainer;
   public final ImageView iconView;
   public final TextView descView;
   public final TextView titleView;
   public final LinearLayout textContainer;

   public BindingBase(View view, TextView titleView, ImageView iconView, FrameLayout adContainer, LinearLayout textContainer, TextView descView) {
      super(view, 0, null);
      this.titleView = titleView;
      this.iconView = iconView;
      this.adContainer = adContainer;
      this.textContainer = textContainer;
      this.descView = descView;
   }
}
