/*
 * Keeps typed references to three views: an OfferAddDrabeBexView, a RecyclerView list and the
 * LinearLayout root. DrabeBexBindingImpl supplies them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferAddDrabeBexView;

public abstract class DrabeBexBinding extends ViewDataBinding {
  @NonNull
  public final OfferAddDrabeBexView drabeBexView;
  @NonNull
  public final RecyclerView driversList;
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Every field is set before this returns, which DrabeBexBindingImpl relies on when it reads
   * containerLayout right after calling it.
   */
  protected DrabeBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferAddDrabeBexView drabeBexView, RecyclerView driversList,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drabeBexView = drabeBexView;
    this.driversList = driversList;
    this.containerLayout = containerLayout;
  }
}
