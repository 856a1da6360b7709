/*
 * Holds the GarneMexView of its layout as a final public field, stored after ViewDataBinding has
 * received the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.view.GarneMexView;

public abstract class GarneMexBinding extends ViewDataBinding {
  @NonNull
  public final GarneMexView garneMexView;

  protected GarneMexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GarneMexView garneMexView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.garneMexView = garneMexView;
  }
}
