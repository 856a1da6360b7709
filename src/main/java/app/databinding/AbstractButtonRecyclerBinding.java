/*
 * Exposes a layout's button and list view as final fields, filled once by a subclass constructor
 * after it passes the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.widgets.LeoEpoxyRecyclerView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class AbstractButtonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final PatronumButton button;

  @NonNull
  public final LeoEpoxyRecyclerView recyclerView;

  protected AbstractButtonRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PatronumButton button, LeoEpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
