/*
 * Base binding that exposes a layout's OfferVariabilityEditView as a public final field, set once
 * by a subclass that maps the layout's views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.OfferVariabilityEditView;

public abstract class OfferVariabilityEditBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final OfferVariabilityEditView offerVariabilityEdit;

    /**
     * The view is stored as passed; the subclass chooses its slot.
     */
    protected OfferVariabilityEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OfferVariabilityEditView offerVariabilityEdit) {
        super(_bindingComponent, _root, _localFieldCount);
                this.offerVariabilityEdit = offerVariabilityEdit;
    }
}
