/*
 * Holds the consents screen state in a StateFlow whose view data is built from the user
 * preferences, and forwards clicks and lifecycle events to an optional navigation listener. The
 * view data is rebuilt only inside didRequestUpdate, after the consent is saved and tracked. The
 * consentHelp field is set by updateConsent and cleared by clearConsents, and neither touches
 * viewData. When navigation is null, clicks and lifecycle calls do nothing.
 */
package app.consents

import app.analytics.GlobalTracker
import app.consent.listener.ConsentListener
import coroutines.CoroutineContextProvider
import app.settings3.UserPreferences
import consent2.ConsentType
import consent2.ConsentsViewDataBuilder
import consent2.ConsentsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

/**
 * View model for the consents screen.
 */
class ConsentsViewModel(
    private val appPreferencesLocalDataSource: UserPreferences,
    private val globalTracker: GlobalTracker,
    private val navigation: ConsentListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : ConsentsBaseViewModel() {

    companion object {
        private val TAG = ConsentsViewModel::class.java.simpleName
    }

    private val consentsRepository =
        ConsentsViewDataBuilder(appPreferencesLocalDataSource)
    /**
     * Built once at construction from the preferences, so the state shows the consents as they
     * stand when the view model is created until didRequestUpdate rebuilds them.
     */
    private val initialState = ConsentsViewState(consentsRepository.buildViewData())
    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<ConsentsViewState> = mutableState

    override fun clearConsents() {
        // Clear the consent to display
        mutableState.getAndUpdate { currentViewState ->
            currentViewState.copy(consentHelp = null)
        }
    }

    override fun onConsentClicked(consent: ConsentType) {
        // Does nothing when no listener was given; otherwise the listener receives this view model
        // along with the clicked consent.
        navigation?.onConsentUpdated(consent, this)
    }

    override fun updateConsent(consent: ConsentType) {
        // Update the help consent
        mutableState.getAndUpdate { currentViewState ->
            currentViewState.copy(consentHelp = consent)
        }
    }

    override fun didRequestUpdate(consent: ConsentType, enable: Boolean) {
        // Runs on the provider's dispatcher in the base class scope, so it returns before the work
        // is done. The preference is written first so that the rebuild, which reads the same
        // preferences object, comes after the save.
        scope.launch(coroutineDispatcher.dispatcher()) {
            // Save the consent to settings
            appPreferencesLocalDataSource.setConsent(consent, enable)
            globalTracker.onConsentChanged(consent, enable)
            // Update with new consent data
            mutableState.getAndUpdate { currentViewState ->
                currentViewState.copy(viewData = consentsRepository.buildViewData())
            }
        }
    }

    override fun onStart() {
        navigation?.onDeclined(this)
    }

    override fun onStop() {
        navigation?.onAccepted(this)
    }
}
