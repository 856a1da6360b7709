package app.consents

import app.common.viewmodel.LifecycleAwareBase
import consent2.ConsentType
import consent2.ConsentsViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * Base view model for the consents screen
 */
abstract class ConsentsBaseViewModel : LifecycleAwareBase() {

    /**
     * Get the state so it can be observed
     */
    abstract val state: StateFlow<ConsentsViewState>

    /**
     * Clear the selected consent
     */
    abstract fun clearConsents()

    /**
     * When the consent is clicked
     */
    abstract fun onConsentClicked(consent: ConsentType)

    /**
     * Update the consent to display
     */
    abstract fun updateConsent(consent: ConsentType)

    /**
     * When the user has update a consent
     */
    abstract fun didRequestUpdate(consent: ConsentType, enable: Boolean)

    /**
     * When the view start
     */
    abstract fun onStart()

    /**
     * When the view stops
     */
    abstract fun onStop()
}
