/*
 * Holds four offer card views of one layout as final public fields: the free, loading, price and
 * recommended views. The constructor passes the binding component, root and observed-field count
 * to ViewDataBinding before storing them. Each parameter has its own type, so a swapped argument
 * is a compile error rather than a wrong binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.offerCard.views.OfferCardFreeView;
import fr.melrovik.app.views.common.offerCard.views.OfferCardLoadingView;
import fr.melrovik.app.views.common.offerCard.views.OfferCardPriceView;
import fr.melrovik.app.views.common.offerCard.views.OfferRecommendedView;

public abstract class OfferCardBinding3 extends ViewDataBinding {
  @NonNull
  public final OfferCardFreeView offerCardFreeView;

  @NonNull
  public final OfferCardLoadingView offerCardLoadingView;

  @NonNull
  public final OfferCardPriceView offerCardPriceView;

  @NonNull
  public final OfferRecommendedView offerRecommendedView;

  protected OfferCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      OfferCardFreeView offerCardFreeView, OfferCardLoadingView offerCardLoadingView,
      OfferCardPriceView offerCardPriceView, OfferRecommendedView offerRecommendedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCardFreeView = offerCardFreeView;
    this.offerCardLoadingView = offerCardLoadingView;
    this.offerCardPriceView = offerCardPriceView;
    this.offerRecommendedView = offerRecommendedView;
  }
}
