/*
 * Holds nine views of an interested-state item layout: three LinearLayouts (container, actions,
 * price container), two ImageViews (icon, check), two TextViews (title, subtitle), a
 * ConstraintLayout and a BubblePriceView. ViewQTelreRixInterestedBinding finds them by ID and
 * passes them in once, right after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.components.BubblePriceView;

public abstract class QTelreRixInterestedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout interestedContainer;

  @NonNull
  public final ImageView interestedIcon;

  @NonNull
  public final TextView interestedTitle;

  @NonNull
  public final LinearLayout interestedActions;

  @NonNull
  public final ImageView interestedCheck;

  /**
   * This is a child view, not the binding's root. The root LinearLayout is kept privately by
   * ViewQTelreRixInterestedBinding.
   */
  @NonNull
  public final ConstraintLayout interestedRoot;

  @NonNull
  public final LinearLayout interestedPriceContainer;

  @NonNull
  public final BubblePriceView interestedPrice;

  @NonNull
  public final TextView interestedSubtitle;

  /**
   * Arguments come from slots 6, 7, 9, 8, 3, 2, 4, 5 and 1 of ViewQTelreRixInterestedBinding's
   * array in that order; for instance, interestedTitle comes from slot 9 and interestedSubtitle
   * from slot 1.
   */
  protected QTelreRixInterestedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout interestedContainer, ImageView interestedIcon,
      TextView interestedTitle, LinearLayout interestedActions, ImageView interestedCheck,
      ConstraintLayout interestedRoot, LinearLayout interestedPriceContainer,
      BubblePriceView interestedPrice, TextView interestedSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestedContainer = interestedContainer;
    this.interestedIcon = interestedIcon;
    this.interestedTitle = interestedTitle;
    this.interestedActions = interestedActions;
    this.interestedCheck = interestedCheck;
    this.interestedRoot = interestedRoot;
    this.interestedPriceContainer = interestedPriceContainer;
    this.interestedPrice = interestedPrice;
    this.interestedSubtitle = interestedSubtitle;
  }
}
