/*
 * Declares the screen's contract: initialization and back handling, the two month selection
 * events, registering and removing observers of the view state, and a request to move to the next
 * step.
 */
package seniority.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.viewmodel.LifecycleAwareBase
import app.garnemex.seniority2.MQRenvoNixViewState as RenvoNixViewState

abstract class RenvoNixViewModelBase : LifecycleAwareBase() {
    abstract fun onInitialize()

    abstract fun onBackPressed()

    abstract fun onMotoMonthSelected(month: Int?)

    abstract fun onCarMonthSelected(month: Int?)

    abstract fun observe(owner: LifecycleOwner, observer: Observer<in RenvoNixViewState>)

    abstract fun stopObserving(owner: LifecycleOwner)

    abstract fun didRequestNext()
}
