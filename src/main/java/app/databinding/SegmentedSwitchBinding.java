/*
 * Holds three views as fixed typed fields: an OfferVariabilitySegmentedView, a
 * SegmentedButtonsView and an OfferVariabilitySwitchWithDescriptionView. A subclass passes them
 * once through the protected constructor, after which they cannot be reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySegmentedView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchWithDescriptionView;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public abstract class SegmentedSwitchBinding extends ViewDataBinding {
  @NonNull
  public final OfferVariabilitySegmentedView segmentedView;
  @NonNull
  public final SegmentedButtonsView segmentedButtons;
  @NonNull
  public final OfferVariabilitySwitchWithDescriptionView switchView;

  /**
   * Calls the base constructor with the root and observed-field count before storing the three
   * views.
   */
  protected SegmentedSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferVariabilitySegmentedView segmentedView, SegmentedButtonsView segmentedButtons,
      OfferVariabilitySwitchWithDescriptionView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentedView = segmentedView;
    this.segmentedButtons = segmentedButtons;
    this.switchView = switchView;
  }
}
