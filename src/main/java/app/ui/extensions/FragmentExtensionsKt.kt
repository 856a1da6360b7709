package app.ui.extensions

import androidx.fragment.app.p_2
import app.ui.loader.ProgressLoader

/**
 * Registers this receiver with the shared ProgressLoader loader; pair with unregisterFragment.
 */
fun p_2.registerFragment() {
    ProgressLoader.instance.loader.register(this)
}

fun p_2.unregisterFragment() {
    ProgressLoader.instance.loader.unregister(this)
}
