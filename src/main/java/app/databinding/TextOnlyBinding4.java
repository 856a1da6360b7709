/*
 * Holds one final TextView reference for a layout, stored by the constructor after ViewDataBinding
 * receives the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextOnlyBinding4 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView textView;

  protected TextOnlyBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
