/*
 * Abstract data-binding holder for one SAddressView; a subclass passes its binding component, root
 * view and local field count to ViewDataBinding and supplies the view that sAddressView keeps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.SAddressView;

public abstract class SAddressBinding extends ViewDataBinding {
    @NonNull
   public final SAddressView sAddressView;
    protected SAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SAddressView sAddressView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sAddressView = sAddressView;
    }
}
