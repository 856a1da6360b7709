/*
 * Holds typed, final references to the eight views of a date form layout, among them a
 * DateSpinnerView, a LockableScrollView and a confirm PatronumButton. A concrete subclass finds
 * the views and passes them in; the constructor stores each one in the field matching its
 * parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.common.DateSpinnerView;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class DateSpinnerFormBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DateSpinnerView dateSpinner;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final PatronumButton confirmButton;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  protected DateSpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, DateSpinnerView dateSpinner, TextView labelText,
      PatronumButton confirmButton, TextView helperText, TextView errorText,
      LockableScrollView scrollView, TitleView titleView) {
    // The super call comes first; the assignments after it perform no checks, so a null passed by
    // a subclass stays null despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dateSpinner = dateSpinner;
    this.labelText = labelText;
    this.confirmButton = confirmButton;
    this.helperText = helperText;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }
}
