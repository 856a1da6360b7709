/*
 * Holds one final OfferCardView reference, stored by the protected constructor right after
 * ViewDataBinding receives the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.offerCard.OfferCardView;

public abstract class OfferCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final OfferCardView offerCardView;

    // constructor
    protected OfferCardBindingBase(Object bindingComponent, View root, int localFieldCount, OfferCardView offerCardView) {
        super(bindingComponent, root, localFieldCount);
        this.offerCardView = offerCardView;
    }

}
