/*
 * View binding whose root is the one OfferVariabilityHelpDescriptionView it binds. bind rejects
 * null, casts the view and wraps it, storing the same object as root and as descriptionView. No
 * children are looked up, so the only failures are a null argument or a view of the wrong type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components.OfferVariabilityHelpDescriptionView;
import androidx.viewbinding.ViewBinding;

public final class OfferVariabilityHelpDescriptionBinding implements ViewBinding {

    @NonNull
    private final OfferVariabilityHelpDescriptionView root;

    /**
     * This is the same instance that getRoot returns, so the two can be used interchangeably.
     */
    @NonNull
    public final OfferVariabilityHelpDescriptionView descriptionView;

    private OfferVariabilityHelpDescriptionBinding(
        @NonNull OfferVariabilityHelpDescriptionView root,
        @NonNull OfferVariabilityHelpDescriptionView descriptionView
    ) {
        this.root = root;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public OfferVariabilityHelpDescriptionView getRoot() {
        return this.root;
    }

    @NonNull
    public static OfferVariabilityHelpDescriptionBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this check turns a null argument into an immediate
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other class makes this cast throw ClassCastException.
        OfferVariabilityHelpDescriptionView offerVariabilityHelpDescriptionView = (OfferVariabilityHelpDescriptionView) rootView;

        // The one view is passed for both parameters.
        return new OfferVariabilityHelpDescriptionBinding(offerVariabilityHelpDescriptionView,
                offerVariabilityHelpDescriptionView);
    }
}
