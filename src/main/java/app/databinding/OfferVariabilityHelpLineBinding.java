/*
 * View binding whose layout is a single OfferVariabilityHelpLineView, so bind casts the given view
 * and uses it as both the root and the helpLine field. The constructor is private, so instances
 * come only from bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components.OfferVariabilityHelpLineView;

public final class OfferVariabilityHelpLineBinding implements ViewBinding {
  @NonNull
  private final OfferVariabilityHelpLineView rootView;

  @NonNull
  public final OfferVariabilityHelpLineView helpLine;

  private OfferVariabilityHelpLineBinding(@NonNull OfferVariabilityHelpLineView rootView,
      @NonNull OfferVariabilityHelpLineView helpLine) {
    this.rootView = rootView;
    this.helpLine = helpLine;
  }

  @Override
  @NonNull
  public OfferVariabilityHelpLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferVariabilityHelpLineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the bound view
    OfferVariabilityHelpLineView helpLine = (OfferVariabilityHelpLineView) rootView;
    // A root of any other type has already failed at the cast above with a ClassCastException.
    return new OfferVariabilityHelpLineBinding(helpLine, helpLine);
  }
}
