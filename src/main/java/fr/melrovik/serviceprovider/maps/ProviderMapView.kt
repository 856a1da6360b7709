/*
 * Map view that hands its GoogleMap to callers only as a MapWrapper, wrapped in a
 * MapEventForwarder. loadMap requests the map asynchronously and calls the callback once the map
 * is ready.
 */
package fr.melrovik.serviceprovider.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import android.content.Context
import android.util.AttributeSet
import maps.model.MapWrapper

class ProviderMapView : MapView {
    /**
     * The cast selects the attribute-set super constructor, since a bare null would match more
     * than one overload.
     */
    constructor(context: Context) : super(context, null as AttributeSet?)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun loadMap(onMapReady: (MapWrapper<GoogleMap>) -> Unit) {
        // The callback runs later, when the map is ready, not during this call.
        getMapAsync { map -> notifyMapReady(onMapReady, map) }
    }

    private fun notifyMapReady(
        onMapReady: (MapWrapper<GoogleMap>) -> Unit,
        map: GoogleMap
    ) = onMapReady(MapEventForwarder(map))
}
