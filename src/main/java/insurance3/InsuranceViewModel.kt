/*
 * Declares the insurance screen's three user actions and its observable state, over a
 * lifecycle-aware base class.
 */
package insurance3

import app.common.viewmodel.LifecycleAwareBase
import app.insurance.status.InsuranceStatusViewState as InsuranceState
import kotlinx.coroutines.flow.StateFlow

abstract class InsuranceViewModel : LifecycleAwareBase() {

    abstract fun setInsured(insured: Boolean)
    abstract fun onContinue()
    abstract fun onSkip()
    abstract fun getState(): StateFlow<InsuranceState>
}
