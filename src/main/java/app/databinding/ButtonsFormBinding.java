/*
 * Exposes the eight views of a form with two buttons, two text fields and a separator as typed
 * fields. A subclass supplies the views once through the protected constructor; afterwards the
 * references are fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.OrView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public abstract class ButtonsFormBinding extends ViewDataBinding {
  @NonNull
  public final PatronumButton primaryButton;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final PatronumEditText firstnameEditText;
  @NonNull
  public final PatronumEditText mobileEditText;
  @NonNull
  public final OrView orSeparator;
  @NonNull
  public final PatronumButton secondaryButton;
  @NonNull
  public final View dividerView;
  @NonNull
  public final TextView titleText;

  /**
   * Base class setup runs before the fields are set; the two edit texts and the two buttons share
   * types, so swapping them in a call compiles but stores the wrong view.
   */
  protected ButtonsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PatronumButton primaryButton, ImageButton backButton, PatronumEditText firstnameEditText,
      PatronumEditText mobileEditText, OrView orSeparator, PatronumButton secondaryButton,
      View dividerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.firstnameEditText = firstnameEditText;
    this.mobileEditText = mobileEditText;
    this.orSeparator = orSeparator;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}
