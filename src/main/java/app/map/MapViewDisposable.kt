package app.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import fr.melrovik.serviceprovider.maps.ProviderMapView
import java.lang.ref.WeakReference

internal class MapViewDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val reference: WeakReference<ProviderMapView>,
) : DisposableEffectResult {

    override fun dispose() {
        // The observer is removed first so no later lifecycle event reaches the view; onDestroy
        // is then called only if the view is still reachable.
        lifecycle.removeObserver(observer)
        try {
            reference.get()?.onDestroy()
        } catch (e: NullPointerException) {
        }
    }
}
