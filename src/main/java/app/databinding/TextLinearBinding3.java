/*
 * Holds final references to a TextView and a LinearLayout of one layout; the constructor passes
 * the component, root and observed-field count up to ViewDataBinding and stores both views
 * unchecked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextLinearBinding3 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  protected TextLinearBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
