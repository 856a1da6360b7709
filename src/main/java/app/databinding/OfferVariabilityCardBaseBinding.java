/*
 * Abstract holder for an offer-variability card's views, among them an edit view, a title view, a
 * RecyclerView and two LinearLayouts; a subclass supplies them and callers reach them through
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardEditView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardTitleView;

public abstract class OfferVariabilityCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final OfferVariabilityCardEditView editView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final OfferVariabilityCardTitleView titleView;

  protected OfferVariabilityCardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OfferVariabilityCardEditView editView, LinearLayout container,
      RecyclerView recyclerView, LinearLayout footer, OfferVariabilityCardTitleView titleView) {
    // ViewDataBinding is set up first with the component, root and local field count. The five
    // views are then stored as given, with no null check, so the subclass must pass them in this
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.titleView = titleView;
  }
}
