/*
 * Holds the OfferVariabilityHelpBodyView of its layout as a final public field. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding, then stores the
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.body.OfferVariabilityHelpBodyView;

public abstract class VariabilityHelpBodyBinding extends ViewDataBinding {
  @NonNull
  public final OfferVariabilityHelpBodyView bodyView;

  protected VariabilityHelpBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferVariabilityHelpBodyView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyView = bodyView;
  }
}
