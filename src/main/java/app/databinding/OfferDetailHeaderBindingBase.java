/*
 * Holds final references to the offer detail header's navigation view and selector view, stored by
 * the protected constructor after ViewDataBinding receives the component, root and observed-field
 * count; no root layout field is kept here, and callers reach both views directly without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.navigation.OfferDetailHeaderNavigationView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.selector.OfferDetailHeaderSelectorView;

public abstract class OfferDetailHeaderBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final OfferDetailHeaderNavigationView navigationView;
    @NonNull
    public final OfferDetailHeaderSelectorView selectorView;

    // constructor
    protected OfferDetailHeaderBindingBase(Object bindingComponent, View root, int localFieldCount, OfferDetailHeaderNavigationView navigationView, OfferDetailHeaderSelectorView selectorView) {
        super(bindingComponent, root, localFieldCount);
        this.navigationView = navigationView;
        this.selectorView = selectorView;
    }

}
