package app.helpers

import android.os.Build

object SdkVersion {
    /**
     * Evaluated on each access. TIRAMISU is API level 33, Android 13.
     */
    val isAndroid13OrNewer: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
