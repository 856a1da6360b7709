/*
 * Abstract data-binding holder for one OfferCardView; a subclass passes its binding component,
 * root and local field count to ViewDataBinding and supplies the view kept in offerCardView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.offerCard.OfferCardView;

public abstract class OfferCardBinding2 extends ViewDataBinding {
    @NonNull
   public final OfferCardView offerCardView;
    protected OfferCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , OfferCardView offerCardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerCardView = offerCardView;
    }
}
