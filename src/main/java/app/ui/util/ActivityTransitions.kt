/*
 * Applies the shared enter and exit animations as the activity's close transition. On Android 14
 * and later it uses the per-activity override; on older versions it uses the deprecated
 * pending-transition call.
 */
package app.ui.util

import android.app.Activity
import android.os.Build

fun Activity.applyTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            TransitionDurations.enterAnimation,
            TransitionDurations.exitAnimation,
        )
    else
        @Suppress("DEPRECATION")
        overridePendingTransition(TransitionDurations.enterAnimation, TransitionDurations.exitAnimation)
}
