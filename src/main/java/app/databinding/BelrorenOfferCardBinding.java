/*
 * Gives typed access to the twelve views of one offer card, so callers use a field instead of an
 * id lookup. The class only stores references; BelrorenOfferCardBindingImpl finds the views in the
 * inflated tree and passes them once through the protected constructor, after which none of them
 * can be replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.offerCard.BelrorenOfferCardView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.buttons.spinner_button.SpinnerButton;

/**
 * Holds the views of the belroren offer card: a scroll container, close, submit and loading
 * buttons, an overlay, and several texts and images. Every field is final and non-null.
 */
public abstract class BelrorenOfferCardBinding extends ViewDataBinding {
  @NonNull
  public final BelrorenOfferCardView offerCardView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final View overlayView;
  @NonNull
  public final PatronumButton submitButton;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final SpinnerButton loadingButton;
  @NonNull
  public final LockableScrollView scrollContainer;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView captionText;

  /**
   * Hands the binding component, root and observed-field count to the base class before storing
   * anything, then copies each view into the field of the same name. The caller must pass the
   * views in exactly this parameter order; several share a type (three TextViews, two ImageViews),
   * so a misordered call still compiles and quietly puts the wrong view in a field.
   */
  protected BelrorenOfferCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BelrorenOfferCardView offerCardView, ImageButton closeButton,
      ConstraintLayout contentLayout, View overlayView, PatronumButton submitButton,
      ImageView logoImage, TextView messageText, SpinnerButton loadingButton,
      LockableScrollView scrollContainer, TextView footerText, ImageView iconImage,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCardView = offerCardView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.messageText = messageText;
    this.loadingButton = loadingButton;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }
}
