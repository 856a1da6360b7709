package app.consent.di

import analytics.EventHandler
import app.consent.ConsentRepository
import app.consent3.ContractConsentDialogFragment
import app.contact.ContactActions
import app.contract.list2.ContractCardViewDataMapper
import android.content.Context
import consent.ContractConsentContext
import consent.viewmodel.ContractConsentViewModel
import local2.ContractLocalDataSource

/**
 * Composition root for the contract consent flow.
 */
object ConsentSheetFactory {

    /**
     * Creates a fully-wired [ContractConsentDialogFragment].
     *
     * @param context Android [Context] for constructing [ContractCardViewDataMapper].
     * @param consentContext Context of the contract consent.
     * @param consentRepository Consent repository.
     * @param contractLocalDataSource Local contract data source.
     * @param navigation Navigation of the consent flow.
     * @param tracker Analytics event handler.
     */
    fun create(
        context: Context,
        consentContext: ContractConsentContext,
        consentRepository: ConsentRepository,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: ContactActions,
        tracker: EventHandler,
    ): ContractConsentDialogFragment {
        // The mapper is built from the caller's context; the view model takes it as a constructor
        // argument, so it must exist first.
        val cardMapper = ContractCardViewDataMapper(context = context)
        val viewModel = ContractConsentViewModel(
            consentContext = consentContext,
            repository = consentRepository,
            navigation = navigation,
            contractLocalDataSource = contractLocalDataSource,
            contractCardViewDataMapper = cardMapper,
        )
        // Unlike the view model, the fragment gets the tracker; every call returns a new fragment
        // with its own view model and mapper.
        return ContractConsentDialogFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
