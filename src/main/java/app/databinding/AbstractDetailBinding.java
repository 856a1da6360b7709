/*
 * Exposes a detail layout's container, icon and three text views as final fields, set once by a
 * subclass constructor after the superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Arguments bind by position, and titleText, subtitleText and detailText share one type, so a
   * mixed-up order still compiles.
   */
  protected AbstractDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView titleText, ImageView icon,
      TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
