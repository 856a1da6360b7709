/*
 * Lifecycle-aware base that makes each presenter implement start and stop hooks.
 */
package ui.presenter

import app.common.viewmodel.LifecycleAwareBase

abstract class BasePresenter : LifecycleAwareBase() {
    abstract fun onStart()
    abstract fun onStop()
}
