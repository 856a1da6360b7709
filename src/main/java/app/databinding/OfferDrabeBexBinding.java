/*
 * Binds a layout whose root is itself an OfferDrabeBexView: bind checks the view for null, casts
 * it once with no child lookup, and returns a binding whose root and driverView are the same
 * object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferDrabeBexView;

public final class OfferDrabeBexBinding implements ViewBinding {
  @NonNull
  private final OfferDrabeBexView rootView;

  @NonNull
  public final OfferDrabeBexView driverView;

  private OfferDrabeBexBinding(@NonNull OfferDrabeBexView rootView,
      @NonNull OfferDrabeBexView driverView) {
    this.rootView = rootView;
    this.driverView = driverView;
  }

  @Override
  @NonNull
  public OfferDrabeBexView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDrabeBexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    OfferDrabeBexView driverView = (OfferDrabeBexView) rootView;

    return new OfferDrabeBexBinding((OfferDrabeBexView) rootView, driverView);
  }
}
