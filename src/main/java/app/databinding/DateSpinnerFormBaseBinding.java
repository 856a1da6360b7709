/*
 * Abstract holder for the views of a date-spinner form: a subclass finds the views and passes them
 * to the constructor, and callers then reach them through the public final fields, which keep the
 * same views for the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.DateSpinnerView;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class DateSpinnerFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DateSpinnerView dateSpinner;

  @NonNull
  public final TextView hint;

  @NonNull
  public final PatronumButton submitButton;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * This parameter order fixes the order in which subclasses pass views. The first three arguments
   * go to the ViewDataBinding constructor.
   */
  protected DateSpinnerFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, DateSpinnerView dateSpinner, TextView hint,
      PatronumButton submitButton, LockableScrollView scrollView, TitleView titleView) {
    // Each argument is stored as given with no null check, so the @NonNull annotations on the
    // fields hold only if the subclass supplies every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateSpinner = dateSpinner;
    this.hint = hint;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }
}
