/*
 * Base binding holding one ProviderMapView as a final public field. A subclass casts it from the
 * layout and passes it in with the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.serviceprovider.maps.ProviderMapView;

/**
 * Holds the map of view_quote_map.
 */
public abstract class ProviderMapBinding extends ViewDataBinding {

    @NonNull
    public final ProviderMapView mapView;

    protected ProviderMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProviderMapView mapView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }
}
