/*
 * Delegates to the Maps SDK initializer, which is imported under an alias to avoid a name clash.
 */
package maps.model

import android.content.Context
import com.google.android.gms.maps.MapsInitializer as MapsSdkInitializer

object MapsInitializer {

    fun initMaps(context: Context) {
        MapsSdkInitializer.initialize(context)
    }
}
