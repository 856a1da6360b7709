/*
 * Base binding that holds the offer screen's four views as final public fields: a lockable scroll
 * view, the body, the header and the actions. A subclass casts them from the layout and passes
 * them in.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.OfferBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.footer.OfferActionsView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.OfferHeaderView;
import fr.melrovik.app.views.components.LockableScrollView;

/**
 * Holds the offer screen of view_offer: the body in its scroll view, the header over it and the actions under it.
 */
public abstract class OfferBinding extends ViewDataBinding {

    @NonNull
    public final LockableScrollView scrollView;

    @NonNull
    public final OfferBodyView body;

    @NonNull
    public final OfferHeaderView header;

    @NonNull
    public final OfferActionsView actions;

    /**
     * The views arrive in the order scroll view, body, header, actions. A subclass must cast its
     * slots to match this order.
     */
    protected OfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LockableScrollView scrollView
        , OfferBodyView body
        , OfferHeaderView header
        , OfferActionsView actions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.body = body;
        this.header = header;
        this.actions = actions;
    }
}
