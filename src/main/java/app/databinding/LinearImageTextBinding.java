/*
 * Base holder for a row with an icon, a text label and two LinearLayouts, exposed as final public
 * fields. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding, then stores the four views exactly as the subclass passes them, so what each
 * field holds depends on the slots the subclass chooses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearImageTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView labelText;

  protected LinearImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, ImageView iconView, LinearLayout rightLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.iconView = iconView;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
  }
}
