package fr.melrovik.serviceprovider.maps

import S4.b_2
import S4.c_2
import U4.e_2
import maps.model.CameraPositionData
import maps.model.GeoPoint
import maps.model.MapWrapper
import maps.toCameraPosition
import maps.toLatLng

class MapEventForwarder(map: c_2) : MapWrapper<c_2>(map) {

    override fun onLocationChanged(location: GeoPoint) {
        map.a(e_2().V(location.toLatLng()))
    }

    /**
     * Both camera callbacks build the same update from the position; only the map call receiving
     * it differs.
     */
    override fun onCameraMoveStarted(cameraPosition: CameraPositionData) {
        val cameraUpdate = b_2.a(cameraPosition.toCameraPosition())
        map.b(cameraUpdate)
    }

    override fun onCameraMove(cameraPosition: CameraPositionData) {
        val cameraUpdate = b_2.a(cameraPosition.toCameraPosition())
        map.d(cameraUpdate)
    }
}
