/*
 * Holds the one RecyclerView of an offer detail body layout; ViewOfferDetailBodyBinding passes it
 * from slot 1 of its bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferDetailBodyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected OfferDetailBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
