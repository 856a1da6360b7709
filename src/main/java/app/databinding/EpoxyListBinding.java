/*
 * Base holder that exposes a single recycler view as a final public field. Subclasses pass it in
 * along with the component, root and observed-field count, which go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.widgets.LeoEpoxyRecyclerView;

public abstract class EpoxyListBinding extends ViewDataBinding {
  @NonNull
  public final LeoEpoxyRecyclerView recyclerView;

  protected EpoxyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeoEpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
