/*
 * ViewBinding whose layout root is an OfferVariabilitySwitchWithDescriptionView, reachable both
 * through getRoot and through the public switchView field, which refer to one object. bind does no
 * child lookup: it checks for null and casts the view it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchWithDescriptionView;

public final class OfferVariabilitySwitchWithDescriptionBinding implements ViewBinding {
    @NonNull
    private final OfferVariabilitySwitchWithDescriptionView rootView;

    @NonNull
    public final OfferVariabilitySwitchWithDescriptionView switchView;

    private OfferVariabilitySwitchWithDescriptionBinding(@NonNull final OfferVariabilitySwitchWithDescriptionView rootView, @NonNull final OfferVariabilitySwitchWithDescriptionView switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @NonNull
    public static OfferVariabilitySwitchWithDescriptionBinding bind(@NonNull final View rootView) {
        if (rootView == null)
            throw new NullPointerException("rootView");

        // The same cast view is passed twice, so rootView and switchView always match; any other
        // view type throws a ClassCastException here.
        return new OfferVariabilitySwitchWithDescriptionBinding((OfferVariabilitySwitchWithDescriptionView) rootView, (OfferVariabilitySwitchWithDescriptionView) rootView);
    }

    @Override
    @NonNull
    public OfferVariabilitySwitchWithDescriptionView getRoot() {
        return this.rootView;
    }
}
