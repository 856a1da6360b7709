/*
 * View binding whose root view is itself the single bound OfferVariabilityCardLineView. bind casts
 * the given view and stores it twice, as root and as cardLineView. There is no child lookup and no
 * missing-view error.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardLineView;
import androidx.viewbinding.ViewBinding;

public final class OfferVariabilityCardLineBinding implements ViewBinding {

    @NonNull
    private final OfferVariabilityCardLineView root;

    /**
     * This is the same object that getRoot returns.
     */
    @NonNull
    public final OfferVariabilityCardLineView cardLineView;

    private OfferVariabilityCardLineBinding(
        @NonNull OfferVariabilityCardLineView root,
        @NonNull OfferVariabilityCardLineView cardLineView
    ) {
        this.root = root;
        this.cardLineView = cardLineView;
    }

    @Override
    @NonNull
    public OfferVariabilityCardLineView getRoot() {
        return this.root;
    }

    @NonNull
    public static OfferVariabilityCardLineBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so a null argument is rejected here
        // with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the view is of another type, the cast throws ClassCastException.
        OfferVariabilityCardLineView offerVariabilityCardLineView = (OfferVariabilityCardLineView) rootView;

        // The same view is passed for both parameters, so root and cardLineView are identical.
        return new OfferVariabilityCardLineBinding(offerVariabilityCardLineView,
                offerVariabilityCardLineView);
    }
}
