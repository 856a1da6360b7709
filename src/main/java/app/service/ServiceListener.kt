/*
 * Receives callbacks when the source view model changes or when a service type is selected.
 */
package app.service

import app.service.state.Service
import app.service.viewmodel.ServiceViewModelBase

interface ServiceListener {
    fun onSourceChanged(from: ServiceViewModelBase)
    fun onServiceTypeSelected(serviceType: Service)
}
