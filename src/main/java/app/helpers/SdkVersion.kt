package app.helpers

import android.os.Build

object SdkVersion {
    /**
     * Evaluated on each call. TIRAMISU is API level 33, Android 13.
     */
    fun isAndroid13OrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
