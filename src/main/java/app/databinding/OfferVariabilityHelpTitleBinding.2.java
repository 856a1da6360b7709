/*
 * View binding whose layout is a single OfferVariabilityHelpTitleView, so bind casts the given
 * view and uses it as both the root and the title field. The constructor is private, so instances
 * come only from bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components.OfferVariabilityHelpTitleView;

public final class OfferVariabilityHelpTitleBinding implements ViewBinding {
  @NonNull
  private final OfferVariabilityHelpTitleView rootView;

  @NonNull
  public final OfferVariabilityHelpTitleView title;

  private OfferVariabilityHelpTitleBinding(@NonNull OfferVariabilityHelpTitleView rootView,
      @NonNull OfferVariabilityHelpTitleView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public OfferVariabilityHelpTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferVariabilityHelpTitleBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the bound view
    OfferVariabilityHelpTitleView title = (OfferVariabilityHelpTitleView) rootView;
    // A root of any other type has already failed at the cast above with a ClassCastException.
    return new OfferVariabilityHelpTitleBinding(title, title);
  }
}
