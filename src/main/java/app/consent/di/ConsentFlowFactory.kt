package app.consent.di

import analytics.EventHandler
import app.consent.ConsentRepository
import app.consent3.ConsentDialogFragment
import app.contact.ContactActions
import consent.viewmodel.ConsentViewModel

/**
 * Composition root for the consent flow.
 */
object ConsentFlowFactory {

    /**
     * Creates a fully-wired [ConsentDialogFragment] for the consent flow.
     *
     * @param navigation Navigation of the consent flow.
     * @param consentRepository Consent repository.
     * @param tracker Analytics event handler.
     */
    fun create(
        navigation: ContactActions,
        consentRepository: ConsentRepository,
        tracker: EventHandler,
    ): ConsentDialogFragment {
        // A new view model is built on every call, wired only to the repository and navigation
        // passed in; the tracker is not given to it.
        val viewModel = ConsentViewModel(
            repository = consentRepository,
            navigation = navigation,
        )
        return ConsentDialogFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
