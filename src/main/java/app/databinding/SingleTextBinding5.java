/*
 * Holds one TextView as a final public field, stored after ViewDataBinding has taken the binding
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
