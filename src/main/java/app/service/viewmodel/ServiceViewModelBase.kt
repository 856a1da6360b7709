/*
 * Declares what a service-screen view model must offer: going back, opening a chosen service, and
 * a state flow to observe.
 */
package app.service.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.service.state.Service
import app.service.state.ServiceViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ServiceViewModelBase : LifecycleAwareBase() {
    abstract fun navigateBack()
    abstract fun openService(service: Service)

    abstract val stateFlow: StateFlow<ServiceViewState>
}
