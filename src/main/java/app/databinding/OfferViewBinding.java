/*
 * Keeps the layout's OfferView as a public final field. A subclass passes the cast view through
 * the protected constructor, and ViewDataBinding gets the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfferViewBinding extends ViewDataBinding {


    protected OfferViewBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.OfferView offerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.offerView = offerView;
    }
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.OfferView offerView;
}
