/*
 * Keeps the layout's OfferDetailView as a public final field. A subclass passes the cast view
 * through the protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding extends ViewDataBinding {


    protected OfferDetailBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.OfferDetailView offerDetailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.offerDetailView = offerDetailView;
    }
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.OfferDetailView offerDetailView;
}
