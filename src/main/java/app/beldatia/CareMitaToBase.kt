/*
 * Lifecycle-aware view-model contract that exposes a nullable state flow of context data and a
 * navigate-next action.
 */
package app.beldatia

import app.common.viewmodel.LifecycleAwareBase
import app.inspection.reminder2.CCMitaToContextData
import kotlinx.coroutines.flow.StateFlow

abstract class CareMitaToBase : LifecycleAwareBase() {

    abstract fun getState(): StateFlow<CCMitaToContextData?>

    abstract fun navigateNext()
}
