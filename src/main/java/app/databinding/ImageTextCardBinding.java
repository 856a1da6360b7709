/*
 * Base holder for a card made of an icon, a title TextView, a content LinearLayout and a
 * ConstraintLayout, each exposed as a final public field. The constructor forwards the component,
 * root and observed-field count to ViewDataBinding, then stores the four views exactly as the
 * subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  protected ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleText, ConstraintLayout rootLayout,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
  }
}
