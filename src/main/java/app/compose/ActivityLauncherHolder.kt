/*
 * Holds a result launcher that is set after construction; launching or unregistering while none is
 * set throws IllegalStateException.
 */
package app.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

class ActivityLauncherHolder<I> {

    private var launcher: ActivityResultLauncher<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher?.launch(input, options)
            ?: throw IllegalStateException("Launcher has not been initialized")
    }

    /**
     * Passing null clears the launcher, so later calls throw again.
     */
    fun setLauncher(launcher: ActivityResultLauncher<I>?) {
        this.launcher = launcher
    }

    fun unregister() {
        launcher?.unregister()
            ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
