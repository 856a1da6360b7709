/*
 * Holds the views of a segmented choice row, namely title and subtitle texts, an icon, a container
 * and a SegmentedButtonsView, all passed in by a subclass after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public abstract class OfferVariabilitySegmentedViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SegmentedButtonsView segmentedView;

  @NonNull
  public final TextView subtitleText;

  /**
   * ViewOfferVariabilitySegmentedViewBinding fills these from slots 2, 4, 3, 5 and 1, so titleText
   * is slot 2 and subtitleText slot 1.
   */
  protected OfferVariabilitySegmentedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView icon, ConstraintLayout container,
      SegmentedButtonsView segmentedView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.container = container;
    this.segmentedView = segmentedView;
    this.subtitleText = subtitleText;
  }
}
