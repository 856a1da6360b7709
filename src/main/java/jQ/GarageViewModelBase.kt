/*
 * Abstract contract for a garage form: a state flow, plus handlers for editing the two text
 * fields, submitting, clearing the error and going back.
 */
package jQ

import app.common.viewmodel.LifecycleAwareBase
import claims.garage.GSManualTalmeLinViewState
import kotlinx.coroutines.flow.StateFlow

abstract class GarageViewModelBase : LifecycleAwareBase() {

    abstract val stateFlow: StateFlow<GSManualTalmeLinViewState>

    abstract fun onValueChanged(value: String)
    abstract fun onAltValueChanged(value: String)
    abstract fun submit()
    abstract fun dismissError()
    abstract fun goBack()
}
