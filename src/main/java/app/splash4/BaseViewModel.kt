package app.splash4

import android.content.Context
import app.common.viewmodel.LifecycleAwareBase

/**
 * The splash screen's view model: the screen starts its setup once shown and calls onResume when
 * the splash animation has played.
 */
abstract class BaseViewModel : LifecycleAwareBase() {

    abstract fun launchSetup(context: Context)

    abstract fun onResume()
}
