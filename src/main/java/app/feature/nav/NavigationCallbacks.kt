/*
 * Abstract pair of onNext and onBack step callbacks on a lifecycle-aware base.
 */
package app.feature.nav

import app.common.viewmodel.LifecycleAwareBase

abstract class NavigationCallbacks : LifecycleAwareBase() {
    abstract fun onNext()
    abstract fun onBack()
}
