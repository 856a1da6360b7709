/*
 * Abstract binding that keeps two LinearLayout panels and a TextView title passed in by a
 * subclass; in TwoPanelBinding, firstPanel is the root view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView title;

  protected TwoPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstPanel, LinearLayout secondPanel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.title = title;
  }
}
