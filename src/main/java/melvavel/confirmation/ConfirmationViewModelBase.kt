/*
 * Declares the confirmation state flow and the certificate request, loading reset and clear
 * handlers a confirmation view model implements.
 */
package melvavel.confirmation

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import school.insurance.MelvaVelConfirmationViewState

abstract class ConfirmationViewModelBase : LifecycleAwareBase() {

    abstract val state: StateFlow<MelvaVelConfirmationViewState>

    abstract fun didRequestCertificate()

    abstract fun clearLoading()

    abstract fun onCleared()
}
