/*
 * Holds a divider View, a LinearLayout and a TextView as fixed typed fields that a subclass
 * supplies once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLinearTextBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final TextView descriptionText;

  /**
   * The divider is typed only as View, so any view passed first is accepted as the divider.
   */
  protected ViewLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, LinearLayout containerLayout, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.descriptionText = descriptionText;
  }
}
