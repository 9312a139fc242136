/*
 * Holds final references to the views of an editor-style sheet together with a mutable controller
 * reference. Those views are a toolbar, tabs, an input card with a text field, a preview card with
 * an image and a circular progress bar, status and count texts, and several buttons. The parent
 * constructor reserves twelve observable slots, so a subclass can register up to twelve observed
 * values. This class itself registers none and requests no rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.databinding.ViewDataBinding;

import app.download.VideoDownloadViewModel;

// ========== EditorSheetBinding.java ==========
public abstract class EditorSheetBinding extends ViewDataBinding {
   public final FrameLayout container;
   public final TextView countText;
   public final CardView card;
   public final MaterialButton primaryButton;

   public final LinearLayout buttonRow;
   public final ImageView icon;
   public final MaterialButton leftButton;
   public final MaterialButton rightButton;

   public final LinearLayout footer;
   public final FrameLayout frame;
   public final MaterialButton cancelButton;
   public final MaterialButton confirmButton;
   public final ImageView closeIcon;
   public final ImageView previewImage;
   public final MaterialCardView previewCard;
   public final TextView statusText;
   public final CircularProgressBar progressBar;
   public final TabLayout tabs;

   public final TextInputEditText inputField;
   public final MaterialCardView inputCard;
   public final MaterialToolbar toolbar;
   public final TextView subtitleText;
   /**
    * Neither final nor assigned here. Writing this public field does not by itself mark anything
    * dirty or request a rebind.
    */
   public VideoDownloadViewModel controller;

   public EditorSheetBinding(View _root, FrameLayout container, TextView countText, CardView card, MaterialButton primaryButton, LinearLayout buttonRow, ImageView icon, MaterialButton leftButton, MaterialButton rightButton, LinearLayout footer, FrameLayout frame, MaterialButton cancelButton, MaterialButton confirmButton, ImageView closeIcon, ImageView previewImage, MaterialCardView previewCard, TextView statusText, CircularProgressBar progressBar, TabLayout tabs, TextInputEditText inputField, MaterialCardView inputCard, MaterialToolbar toolbar, TextView subtitleText) {
      // Passes no binding component to the parent, so only the root view and the slot count are
      // fixed here.
      super(null, _root, 12);
      // Each argument is stored unchanged in the field of the same name. The fields are final, so
      // this set of views stays fixed for the binding's lifetime.
      this.container = container;
      this.countText = countText;
      this.card = card;
      this.primaryButton = primaryButton;

      this.buttonRow = buttonRow;
      this.icon = icon;
      this.leftButton = leftButton;
      this.rightButton = rightButton;

      this.footer = footer;
      this.frame = frame;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.closeIcon = closeIcon;
      this.previewImage = previewImage;
      this.previewCard = previewCard;
      this.statusText = statusText;
      this.progressBar = progressBar;
      this.tabs = tabs;

      this.inputField = inputField;
      this.inputCard = inputCard;
      this.toolbar = toolbar;
      this.subtitleText = subtitleText;
   }
}
