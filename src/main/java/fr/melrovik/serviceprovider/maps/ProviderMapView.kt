package fr.melrovik.serviceprovider.maps

import S4.c_2
import S4.d_2
import android.content.Context
import android.util.AttributeSet
import maps.model.MapWrapper

class ProviderMapView : d_2 {
    constructor(context: Context) : super(context, null as AttributeSet?)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * The callback receives the map wrapped in MapEventForwarder, so location and camera events
     * get forwarded to it.
     */
    fun loadMap(onMapReady: (MapWrapper<c_2>) -> Unit) {
        this.a { map -> notifyMapReady(onMapReady, map) }
    }

    private fun notifyMapReady(
        onMapReady: (MapWrapper<c_2>) -> Unit,
        map: c_2
    ) = onMapReady(MapEventForwarder(map))
}
