/*
 * Holds final references to two LinearLayouts and a TextView of one layout; the constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores the
 * three views as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LinearPairBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout footer;

  protected LinearPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.footer = footer;
  }
}
