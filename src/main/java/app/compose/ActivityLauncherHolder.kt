package app.compose

import f.d_2
import androidx.core.app.ActivityOptionsCompat

class ActivityLauncherHolder<I> {

    private var launcher: d_2<I>? = null

    /**
     * Throws if no launcher has been set, or if it was set to null.
     */
    fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher?.b(input, options)
            ?: throw IllegalStateException("Launcher has not been initialized")
    }

    fun setLauncher(launcher: d_2<I>?) {
        this.launcher = launcher
    }

    /**
     * The reference is kept after unregistering, so a later launch still reaches the old launcher.
     */
    fun unregister() {
        launcher?.c()
            ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
