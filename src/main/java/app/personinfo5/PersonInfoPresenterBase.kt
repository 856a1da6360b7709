/*
 * Lifecycle-aware contract for a person-details form. It exposes view state as a StateFlow and
 * takes field edits, the injured flag and the Next, Skip and Continue actions.
 */
package app.personinfo5

import app.common.viewmodel.LifecycleAwareBase
import app.domain.ValueErrorHolder
import kotlinx.coroutines.flow.StateFlow
import talbevo.CDTalbeVoViewState as TalbeVoViewState

abstract class PersonInfoPresenterBase : LifecycleAwareBase() {
    abstract val stateFlow: StateFlow<TalbeVoViewState>

    abstract fun updateHasInjured(value: Boolean)

    abstract fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?)

    abstract fun onNextClicked()

    abstract fun onSkipClicked()

    abstract fun onContinueClicked()

    abstract fun clearValidation()
}
