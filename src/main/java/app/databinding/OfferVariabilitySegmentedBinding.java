/*
 * View binding whose layout is a single OfferVariabilitySegmentedView, so bind casts the given
 * view and uses it as both the root and the segmentedView field. The constructor is private, so
 * instances come only from bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySegmentedView;

public final class OfferVariabilitySegmentedBinding implements ViewBinding {
  @NonNull
  private final OfferVariabilitySegmentedView rootView;

  @NonNull
  public final OfferVariabilitySegmentedView segmentedView;

  private OfferVariabilitySegmentedBinding(@NonNull OfferVariabilitySegmentedView rootView,
      @NonNull OfferVariabilitySegmentedView segmentedView) {
    this.rootView = rootView;
    this.segmentedView = segmentedView;
  }

  @Override
  @NonNull
  public OfferVariabilitySegmentedView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferVariabilitySegmentedBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the bound view
    OfferVariabilitySegmentedView segmentedView = (OfferVariabilitySegmentedView) rootView;
    // A root of any other type has already failed at the cast above with a ClassCastException.
    return new OfferVariabilitySegmentedBinding(segmentedView, segmentedView);
  }
}
