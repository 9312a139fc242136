/*
 * Abstract data-binding base for a pay screen that stores the views of its layout, including three
 * radio buttons, a radio group, two buttons, a title, a toolbar and an image, plus a PayViewModel.
 * Subclasses find the views and pass them into the constructor, which keeps each one in a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import app.billing.PayViewModel;

public abstract class BaseContentBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until something assigns it after
   * construction.
   */
  public PayViewModel viewModel;
  public final ImageView imageView;
  public final RadioButton radioFirst;
  public final RadioButton radioSecond;
  public final Button actionButton;
  public final RadioGroup radioGroup;
  public final MaterialButton primaryButton;
  public final TextView titleText;
  public final MaterialToolbar toolbar;
  public final RadioButton radioThird;

  public BaseContentBinding(View root, ImageView imageView, RadioButton radioFirst, RadioButton radioSecond,
      Button actionButton, RadioGroup radioGroup, MaterialButton primaryButton, TextView titleText,
      MaterialToolbar toolbar, RadioButton radioThird) {
    // Passes a null binding component, and 10 as the number of observable local-field slots the
    // base class tracks for this binding.
    super((Object) null, root, 10);
    this.imageView = imageView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.actionButton = actionButton;
    this.radioGroup = radioGroup;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.radioThird = radioThird;
  }
}
