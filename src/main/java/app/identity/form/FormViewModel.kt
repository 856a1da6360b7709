/*
 * Sets the contract for a form screen model. Field edits and submit come in, and the form's view
 * state goes out as a read-only StateFlow.
 */
package app.identity.form

import app.common.viewmodel.LifecycleAwareBase
import app.domain.ValueErrorHolder
import app.insurance2.SPelsaTixObnozoInformationViewState as PelsaTixObnozoInformationViewState
import kotlinx.coroutines.flow.StateFlow

abstract class FormViewModel : LifecycleAwareBase() {
    abstract fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?)
    abstract fun onSubmit()
    internal abstract val state: StateFlow<PelsaTixObnozoInformationViewState>
}
