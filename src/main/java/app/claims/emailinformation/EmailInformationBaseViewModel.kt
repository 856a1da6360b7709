package app.claims.emailinformation

import app.common.viewmodel.LifecycleAwareBase
import email.info.ui.CDEmailInformationViewData as EmailInformationViewData
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the email information screen: exposes its UI state and navigation actions.
 */
abstract class EmailInformationBaseViewModel : LifecycleAwareBase() {
    /**
     * Forwards the navigation request derived from the current service status, if any.
     */
    abstract fun refreshNavigation()

    /**
     * Signals a request to navigate back to the previous screen.
     */
    abstract fun navigateBack()

    /**
     * The UI state for the email information screen.
     * Null until the content has been loaded.
     */
    abstract val uiState: StateFlow<EmailInformationViewData?>
}
