/*
 * Base binding exposing a layout's OfferVariabilityHelpView as the public final helpView field,
 * assigned once in the constructor from the view a subclass maps and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.OfferVariabilityHelpView;

public abstract class OfferVariabilityHelpBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final OfferVariabilityHelpView helpView;

    protected OfferVariabilityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OfferVariabilityHelpView helpView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.helpView = helpView;
    }
}
