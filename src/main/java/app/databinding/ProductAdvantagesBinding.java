/*
 * Base holder for a layout whose only named view is a ProductAdvantagesView, exposed as a final
 * public field. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding, then stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.productAdvantages.view.ProductAdvantagesView;

public abstract class ProductAdvantagesBinding extends ViewDataBinding {
  @NonNull
  public final ProductAdvantagesView advantagesView;

  protected ProductAdvantagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductAdvantagesView advantagesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advantagesView = advantagesView;
  }
}
