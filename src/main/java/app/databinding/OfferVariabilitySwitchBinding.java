/*
 * ViewBinding for a layout whose root is itself an OfferVariabilitySwitchView, so rootView and
 * switchView hold the same object. bind casts the view it is given rather than searching its
 * children, and getRoot returns that view with its exact type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchView;

public final class OfferVariabilitySwitchBinding implements ViewBinding {
    @NonNull
    private final OfferVariabilitySwitchView rootView;

    @NonNull
    public final OfferVariabilitySwitchView switchView;

    private OfferVariabilitySwitchBinding(@NonNull final OfferVariabilitySwitchView rootView, @NonNull final OfferVariabilitySwitchView switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @NonNull
    public static OfferVariabilitySwitchBinding bind(@NonNull final View rootView) {
        // A null root throws a NullPointerException naming rootView; a root of any other type
        // fails the cast below with a ClassCastException.
        if (rootView == null)
            throw new NullPointerException("rootView");

        return new OfferVariabilitySwitchBinding((OfferVariabilitySwitchView) rootView, (OfferVariabilitySwitchView) rootView);
    }

    @Override
    @NonNull
    public OfferVariabilitySwitchView getRoot() {
        return this.rootView;
    }
}
