/*
 * Shows a map at a given latitude and longitude, with an optional shimmer placeholder first, or a
 * plain gray box in preview mode. The map view is created once, remembered, and tied to the host
 * lifecycle by an observer that forwards each lifecycle event to it. When the effect leaves
 * composition or its keys change, MapViewDisposable removes that observer and destroys the view.
 */
package app.map

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import fr.melrovik.serviceprovider.maps.ProviderMapView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import androidx.compose.ui.graphics.Color

@Composable
fun LeoMapView(
    modifier: Modifier = Modifier,
    latitude: Double,
    longitude: Double,
    scrollEnabled: Boolean = true,
    zoomEnabled: Boolean = true,
    zoom: Float = 12f,
    rotateEnabled: Boolean = false,
    initiallyLoading: Boolean = false,
    loadingDelay: Long = 1500L,
    showUserLocation: Boolean = true,
    onMapClick: () -> Unit = {},
) {
    // Remembered, so only the first composition reads initiallyLoading; later changes to that
    // argument do not restart the placeholder.
    val isLoading = remember { mutableStateOf(initiallyLoading) }

    // Returns before any effect runs or any map view is built, so previews never create one.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.background(Color.LightGray)
        )
        return
    }

    // Shows the loading placeholder for loadingDelay before the map appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. With initiallyLoading true
        // and loadingDelay 1500, the shimmer shows for 1.5 s, then the state change recomposes
        // into the map branch.
        if (isLoading.value) {
            delay(loadingDelay)
            isLoading.value = false
        }
    }

    if (isLoading.value) {
        Box(
            modifier = modifier.placeholder(
                visible = true,
                highlight = PlaceholderHighlight.shimmer(),
            )
        )
    } else {
        // The view is only built in this branch, so none exists while the shimmer shows.
        val mapView = rememberProviderMapView()

        MapView(
            modifier = modifier,
            providerMapView = mapView,
            latitude = latitude,
            longitude = longitude,
            zoomControlsEnabled = zoomEnabled,
            compassEnabled = false,
            zoom = zoom,
            animateCamera = false,
            rotateGesturesEnabled = rotateEnabled,
            onMapClick = onMapClick,
        )
    }
}

/**
 * Maps each lifecycle event to the view callback of the same name; ON_CREATE gets a new empty
 * Bundle rather than saved state.
 */
private fun createLifecycleObserver(mapView: ProviderMapView): LifecycleEventObserver {
    return LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> throw IllegalStateException()
        }
    }
}

@Composable
private fun rememberProviderMapView(): ProviderMapView {
    val context = LocalContext.current
    val mapView = remember {
        ProviderMapView(context).apply {
            id = 2131362555
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Adding an observer to a lifecycle that is already resumed replays ON_CREATE, ON_START and
    // ON_RESUME, so the view catches up. A change of lifecycle disposes the old observer and view
    // hookup before registering anew.
    DisposableEffect(lifecycle, mapView) {
        val observer = createLifecycleObserver(mapView)
        lifecycle.addObserver(observer)
        val weakRef = WeakReference(mapView)
        MapViewDisposable(lifecycle, observer, weakRef)
    }

    return mapView
}
