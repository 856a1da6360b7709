/*
 * Adapts a GoogleMap to the MapWrapper callbacks by converting the model types into Google Maps
 * types and applying them to the map. A location update adds a marker. Both camera events build a
 * camera update from the same position data. The update is animated when movement starts and
 * applied instantly on each move.
 */
package fr.melrovik.serviceprovider.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import maps.model.CameraPositionData
import maps.model.GeoPoint
import maps.model.MapWrapper
import maps.model.toCameraPosition
import maps.model.toLatLng

class MapEventForwarder(map: GoogleMap) : MapWrapper<GoogleMap>(map) {

    override fun onLocationChanged(location: GeoPoint) {
        // Each call adds a new marker, and nothing here removes earlier ones.
        map.addMarker(MarkerOptions().position(location.toLatLng()))
    }

    override fun onCameraMoveStarted(cameraPosition: CameraPositionData) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition())
        // Animates toward the target position rather than jumping to it.
        map.animateCamera(cameraUpdate)
    }

    override fun onCameraMove(cameraPosition: CameraPositionData) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition())
        // Jumps without animation, which suits frequent per-move updates.
        map.moveCamera(cameraUpdate)
    }
}
