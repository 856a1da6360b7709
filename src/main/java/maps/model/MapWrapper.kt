/*
 * Holds a map of any type; subclasses handle location updates and camera movement.
 */
package maps.model

abstract class MapWrapper<T>(val map: T) {

    abstract fun onLocationChanged(location: GeoPoint)

    abstract fun onCameraMoveStarted(cameraPosition: CameraPositionData)

    abstract fun onCameraMove(cameraPosition: CameraPositionData)

}
