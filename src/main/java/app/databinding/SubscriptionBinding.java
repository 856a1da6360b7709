/*
 * Declares the one view of the subscription fragment layout as a final, non-null field, which a
 * generated subclass fills.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.SubscriptionView;

/**
 * Holds the subscription view of fragment_subscription_nav.
 */
public abstract class SubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final SubscriptionView subscriptionView;

    /**
     * The subclass passes the view it found at slot 1 of its mapping.
     */
    protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SubscriptionView subscriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionView = subscriptionView;
    }
}
