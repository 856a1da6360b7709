/*
 * View-binding wrapper for a layout whose root is itself a SubscriptionProductInformationView:
 * bind checks the view for null, casts it once, and stores the same object both as the root
 * returned by getRoot and as productInformationComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView;

public final class ProductInformationBinding implements ViewBinding {
    @NonNull
   public final SubscriptionProductInformationView productInformationComponent;
    @NonNull
    private final SubscriptionProductInformationView rootView;

    private ProductInformationBinding(@NonNull SubscriptionProductInformationView rootView_,
            @NonNull SubscriptionProductInformationView productInformationComponent) {
        rootView = rootView_;
        this.productInformationComponent = productInformationComponent;
    }

    @Override
    @NonNull
    public SubscriptionProductInformationView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductInformationBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name when a null view is passed despite the annotation.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // No child lookup is done because the component is the root itself, so a view of another
        // type throws ClassCastException here.
        SubscriptionProductInformationView productInformationComponent = (SubscriptionProductInformationView) rootView;

        return new ProductInformationBinding((SubscriptionProductInformationView) rootView, productInformationComponent);
    }
}
