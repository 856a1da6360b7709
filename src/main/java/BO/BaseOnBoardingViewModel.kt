/*
 * Declares what an onboarding screen model must offer: a state stream and actions for confirm,
 * assistance, next and clearing errors.
 */
package BO

import claims.onboarding.CDOnBoardingViewState as OnBoardingViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class BaseOnBoardingViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<OnBoardingViewState>

    abstract fun didConfirmDialog()
    abstract fun didRequestAssistance()
    abstract fun didRequestNext()
    abstract fun clearErrors()
}
