/*
 * Exposes an icon, a linear container and a value text view as final fields, which
 * ImageLinearTextBindingImpl fills from its mapped view slots 3, 2 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageLinearTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueText;

  /**
   * Views are stored as passed, and nothing here checks them for null.
   */
  protected AbstractImageLinearTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.valueText = valueText;
  }
}
