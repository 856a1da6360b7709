/*
 * Exposes a price row's label, separator, container and value views as final fields, which
 * PriceRowBindingImpl fills from mapped slots 3, 2, 1 and 4 in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPriceRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Typed as plain View, so any view class is accepted here.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueText;

  protected AbstractPriceRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, View separator, LinearLayout container,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.separator = separator;
    this.container = container;
    this.valueText = valueText;
  }
}
