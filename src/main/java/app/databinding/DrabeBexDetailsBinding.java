/*
 * Holds the single OfferDrabeBexDetailsView of its layout as a final public field. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding, then stores the
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view.OfferDrabeBexDetailsView;

public abstract class DrabeBexDetailsBinding extends ViewDataBinding {
  @NonNull
  public final OfferDrabeBexDetailsView drabeBexDetailsView;

  protected DrabeBexDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OfferDrabeBexDetailsView drabeBexDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drabeBexDetailsView = drabeBexDetailsView;
  }
}
