/*
 * Holds the header, body and tutorial views of an offer detail layout, passed in by a subclass
 * that finds them after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.body.OfferDetailBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.OfferDetailHeaderView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial.OfferDetailTutorialView;

public abstract class OfferDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final OfferDetailBodyView body;

  @NonNull
  public final OfferDetailHeaderView header;

  @NonNull
  public final OfferDetailTutorialView tutorial;

  /**
   * Parameter order is body, header, tutorial; ViewOfferDetailBinding supplies them from slots 2,
   * 1 and 3.
   */
  protected OfferDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      OfferDetailBodyView body, OfferDetailHeaderView header, OfferDetailTutorialView tutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.header = header;
    this.tutorial = tutorial;
  }
}
