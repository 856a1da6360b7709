/*
 * Keeps three views taken from one layout: a WormDotsIndicator, an OfferCardsView and a
 * ConstraintLayout Guideline. A concrete subclass finds them and passes them to the protected
 * constructor. That constructor first builds the base ViewDataBinding and then assigns each public
 * final field once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class OfferCardsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator;
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.cards.OfferCardsView offerCards;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    protected OfferCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator
        , fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.cards.OfferCardsView offerCards
        , androidx.constraintlayout.widget.Guideline guideline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.offerCards = offerCards;
        this.guideline = guideline;
    }
}
