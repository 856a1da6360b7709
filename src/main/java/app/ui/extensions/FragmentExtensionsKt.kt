package app.ui.extensions

import androidx.fragment.app.Fragment
import app.ui.loader.ProgressLoader

/**
 * Registers this receiver with the shared ProgressLoader loader; pair with unregisterFragment.
 */
fun Fragment.registerFragment() {
    ProgressLoader.loader.register(this)
}

fun Fragment.unregisterFragment() {
    ProgressLoader.loader.unregister(this)
}

/**
 * The same, for callers that hold the fragment (collectors and lambdas inside it).
 */
@JvmName("registerFragmentOf")
fun registerFragment(fragment: Fragment) = fragment.registerFragment()

@JvmName("unregisterFragmentOf")
fun unregisterFragment(fragment: Fragment) = fragment.unregisterFragment()
