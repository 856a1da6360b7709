/*
 * Holds typed references to the eighteen views of a layout built on a ConstraintLayout with three
 * guidelines, two row containers, texts, an image, a button and a divider.
 * ConstraintGuidelineBindingImpl finds each view and passes it once through the protected
 * constructor, so the fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class ConstraintGuidelineBinding extends ViewDataBinding {
  /**
   * Not the binding's root: the subclass fills it from slot 1 of its array and keeps a ScrollView
   * from slot 0 as the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The three guidelines are filled from slots 14, 15 and 16 of the subclass's array, in top,
   * middle, bottom order.
   */
  @NonNull
  public final Guideline guidelineTop;
  @NonNull
  public final Guideline guidelineMiddle;
  @NonNull
  public final Guideline guidelineBottom;
  @NonNull
  public final PatronumButton actionButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final RelativeLayout firstRowLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final RelativeLayout secondRowLayout;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final View dividerView;

  /**
   * Calls the base constructor first, then stores the eighteen views in parameter order; with nine
   * TextView parameters, any misordered argument still compiles and lands in the wrong field.
   */
  protected ConstraintGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guidelineTop, Guideline guidelineMiddle,
      Guideline guidelineBottom, PatronumButton actionButton, TextView titleText,
      TextView subtitleText, TextView priceText, RelativeLayout firstRowLayout, ImageView iconImage,
      TextView labelText, TextView valueText, TextView detailText, TextView footerText,
      RelativeLayout secondRowLayout, TextView amountText, TextView noteText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guidelineTop = guidelineTop;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineBottom = guidelineBottom;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.firstRowLayout = firstRowLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.secondRowLayout = secondRowLayout;
    this.amountText = amountText;
    this.noteText = noteText;
    this.dividerView = dividerView;
  }
}
