package maps.model

import android.content.Context
import mapsdk.MapsSdkInitializer

object MapsInitializer {

    /**
     * Forwards the context to MapsSdkInitializer.
     */
    fun initMaps(context: Context) {
        MapsSdkInitializer.initialize(context)
    }
}
