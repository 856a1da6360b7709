/*
 * Holds the title TextView of an offer variability help title layout and offers a static bind for
 * a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public abstract class OfferVariabilityHelpTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected OfferVariabilityHelpTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Binds an inflated view_offer_variability_help_title through DataBindingUtil, as the generated
   * bind does.
   */
  @NonNull
  public static OfferVariabilityHelpTitleBinding bind(@NonNull View view) {
    // Resolves the binding for that layout through the default binding component; the cast throws
    // ClassCastException if what comes back is another binding type.
    return (OfferVariabilityHelpTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.view_offer_variability_help_title);
  }
}
