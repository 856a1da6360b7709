/*
 * Embeds a caller-supplied map view in Compose and reconfigures it whenever the composable
 * updates. The factory just returns the given instance. On each update, a coroutine asks the view
 * to load its map, then applies the map type, UI toggles, camera position and click listener from
 * the current parameters. The camera target is rebuilt only when latitude or longitude changes.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import fr.melrovik.serviceprovider.maps.ProviderMapView
import kotlinx.coroutines.launch
import maps.model.CameraPositionData
import maps.model.GeoPoint

@Composable
fun MapView(
    modifier: Modifier,
    providerMapView: ProviderMapView,
    latitude: Double,
    longitude: Double,
    zoomControlsEnabled: Boolean,
    compassEnabled: Boolean,
    zoom: Float,
    animateCamera: Boolean,
    rotateGesturesEnabled: Boolean = true,
    liteMode: Boolean = true,
    onMapClick: () -> Unit = {}
) {
    // Keyed on both coordinates, so a new GeoPoint is created only when either one changes.
    val target = remember(latitude, longitude) {
        GeoPoint(
            latitude = latitude,
            longitude = longitude
        )
    }

    val scope = rememberCoroutineScope()
    AndroidView(
        factory = {
            providerMapView
        },
        modifier = modifier,
        update = { mapView ->
            mapView
                .apply {
                    // The update block can run many times, and each run launches another load. The
                    // scope is tied to this composition, so pending launches are cancelled when it
                    // leaves.
                    scope.launch {
                        // Configure the map once the provider hands it over
                        mapView.loadMap {
                            it.apply {
                                val options = GoogleMapOptions()
                                    .mapType(GoogleMap.MAP_TYPE_NORMAL)
                                    .liteMode(liteMode)

                                this.map.setMapType(options.mapType)

                                this.map.getUiSettings().apply {
                                    setZoomControlsEnabled(zoomControlsEnabled)
                                    setCompassEnabled(compassEnabled)
                                    setRotateGesturesEnabled(rotateGesturesEnabled)
                                }

                                val camera = CameraPositionData(
                                    target = target,
                                    zoom = zoom
                                )

                                // animateCamera chooses which of the two camera callbacks receives
                                // the same position. For example, zoom 12 with animateCamera true
                                // goes to onCameraMoveStarted.
                                if (animateCamera)
                                    onCameraMoveStarted(camera)
                                else
                                    onCameraMove(camera)

                                onLocationChanged(target)

                                // The listener is registered again on every update, so it calls
                                // the onMapClick lambda from the latest composition.
                                this.map.setOnMapClickListener {
                                    onMapClick()
                                }
                            }
                        }
                    }
                }
        }
    )
}
