package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the layout's single BelrorenOfferView. The field is final, non-null and set once by
 * the subclass constructor.
 */
public abstract class BelrorenOfferViewBinding extends ViewDataBinding {


    protected BelrorenOfferViewBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.BelrorenOfferView belrorenOfferView
    ) {
        // The local field count is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.belrorenOfferView = belrorenOfferView;
    }
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.BelrorenOfferView belrorenOfferView;
}
