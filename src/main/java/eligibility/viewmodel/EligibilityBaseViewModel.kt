/*
 * Abstract contract for the eligibility view model: actions enter through onAction, state is read
 * with getState or observed through getStateLiveData, and postAction attaches an action state to
 * the current view state.
 */
package eligibility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.viewmodel.LifecycleAwareBase
import app.quote.eligibility.EligibilityState
import app.quote.eligibility.QTelreRixViewState as EligibilityViewState

/**
 * Base class of the eligibility view model
 */
abstract class EligibilityBaseViewModel : LifecycleAwareBase() {

  abstract fun onAction(action: EligibilityViewModel.EligibilityAction)

  abstract fun getState(): EligibilityViewState?

  abstract fun getStateLiveData(): MutableLiveData<EligibilityViewState>

  abstract fun postAction(actionState: EligibilityState?)

  abstract fun requestPass()
}
