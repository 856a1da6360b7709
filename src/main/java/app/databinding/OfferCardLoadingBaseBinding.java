/*
 * Abstract holder for the ten views of an offer card with a loading state; a subclass finds them
 * and passes them in, and callers read them from public final fields that cannot be reassigned
 * afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.offerCard.views.OfferCardLoadingView;

public abstract class OfferCardLoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OfferCardLoadingView loadingView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  /**
   * A ConstraintLayout inside the card, apart from the root; OfferCardLoadingBinding passes it
   * from slot 1.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView amount;

  /**
   * Subclasses must pass views in this parameter order. The first three arguments go straight to
   * the ViewDataBinding constructor.
   */
  protected OfferCardLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title, Guideline guideline, OfferCardLoadingView loadingView,
      TextView subtitle, TextView price, ConstraintLayout contentLayout, ImageView icon,
      TextView label, TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as it arrives, with no check, so a null from the subclass would sit
    // behind a @NonNull field; the ten assignments follow the parameter list one to one.
    this.container = container;
    this.title = title;
    this.guideline = guideline;
    this.loadingView = loadingView;
    this.subtitle = subtitle;
    this.price = price;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.label = label;
    this.amount = amount;
  }
}
