/*
 * Keeps two OfferVariabilityCardView instances as fixed typed fields, supplied once by
 * VariabilityCardsBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.OfferVariabilityCardView;

public abstract class VariabilityCardsBinding extends ViewDataBinding {
  @NonNull
  public final OfferVariabilityCardView firstVariabilityCard;
  @NonNull
  public final OfferVariabilityCardView secondVariabilityCard;

  /**
   * Both cards share a type, so only argument order decides which is first; the subclass passes
   * slot 2 as the first card and slot 1 as the second.
   */
  protected VariabilityCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferVariabilityCardView firstVariabilityCard,
      OfferVariabilityCardView secondVariabilityCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstVariabilityCard = firstVariabilityCard;
    this.secondVariabilityCard = secondVariabilityCard;
  }
}
