/*
 * Assembles the housing amendment offer screen and its tracking setup. createFlow builds a remote
 * data source from the client's amendments API and wraps it in a repository together with the
 * contract local source. It builds a second repository from that same local source and a
 * database-backed contract source. The view model receives both repositories, the navigator, the
 * tracker and a presenter built from the context. buildConfig then supplies the tracking events
 * that are passed with the view model into the fragment.
 */
package app.amendment.factory

import privetec.PriveTecRepositoryImpl
import android.content.Context
import app.amendment.offer.AmendmentNavigator
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.offer.ui2.AMDTOfferFragment
import app.offer.viewdata.AMDTOfferTrackingContext
import app.offer.viewdata.ContractChange
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import contractdata.DatabaseContractDataSource
import DX.HousingPriveTecRemoteDataSource
import jU.HousingPriveTecRepository
import privetec.viewmodel.impl.HousingPriveTecViewModel
import local2.ContractLocalDataSource
import app.amendment.offer2.PriveTecPresenterB

object AlraRioFactory {

    /**
     * Maps a contract change to its tracking events. Only HouseBriroNo is handled; any other
     * change throws IllegalStateException.
     */
    private fun buildConfig(amendmentContext: ContractChange): AMDTOfferTrackingContext {
        // Declared without values so the compiler checks that the when assigns each one before
        // use; the throwing branch needs no assignments.
        val eventView: TrackerView
        val changeDateEvent: ClickEvent
        val validateEvent: ClickEvent
        val confirmDialogEventView: TrackerView
        val confirmDialogValidateEvent: ClickEvent
        val confirmDialogCancelEvent: ClickEvent
        val guaranteesEvent: ClickEvent
        when (amendmentContext) {
            is ContractChange.HouseBriroNo -> {
                eventView = TrackerView.AMENDMENT_OFFER
                changeDateEvent = ClickEvent.AM_OFFER_CHANGE_DATE
                guaranteesEvent = ClickEvent.AM_OFFER_GUARANTEES
                validateEvent = ClickEvent.AM_OFFER_VALIDATE
                confirmDialogEventView = TrackerView.AMENDMENT_OFFER_CONFIRMATION
                confirmDialogValidateEvent = ClickEvent.AM_OFFER_CONFIRMATION_VALIDATE
                confirmDialogCancelEvent = ClickEvent.AM_OFFER_CONFIRMATION_CANCEL
            }
            else -> {
                // createFlow accepts only HouseBriroNo, so calls from it never reach this
                // branch.
                throw IllegalStateException("Invalid context")
            }
        }
        // Each local maps to one named parameter, so a change to the HouseBriroNo branch reaches
        // the fragment only through this object.
        return AMDTOfferTrackingContext(
            priveTecView = eventView,
            priveTecChangeDateClick = changeDateEvent,
            priveTecValidateClick = validateEvent,
            amendmentConfirmDialogView = confirmDialogEventView,
            amendmentConfirmDialogValidateClick = confirmDialogValidateEvent,
            amendmentConfirmDialogCancelClick = confirmDialogCancelEvent,
            guaranteesClick = guaranteesEvent,
        )
    }

    /**
     * Returns a new fragment on every call; none of the objects built here are cached in this
     * factory.
     */
    fun createFlow(
        context: Context,
        contractId: String,
        melrovikApi: AlohomoraClientHolder,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        amendmentContext: ContractChange.HouseBriroNo,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: AmendmentNavigator,
        tracker: EventHandler,
    ): AMDTOfferFragment {
        val housingDorlaRexDataSource = HousingPriveTecRemoteDataSource(melrovikApi.transport.amendmentsApi())
        // The same contractLocalDataSource is passed to both repositories, so they read through
        // one shared instance.
        val priveTecRepositoryImpl = PriveTecRepositoryImpl(housingDorlaRexDataSource, contractLocalDataSource)
        // Reads contract data from appDatabase for the housing repository below.
        val contractDataSource = DatabaseContractDataSource(appDatabase)
        val repository = HousingPriveTecRepository(contractLocalDataSource, contractDataSource)
        val viewModel = HousingPriveTecViewModel(
            priveTecContext = amendmentContext,
            contractId = contractId,
            housingPriveTecRepositoryContract = repository,
            amdtOfferRepositoryContract = priveTecRepositoryImpl,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = navigation,
            amdtOfferViewDataMapper = PriveTecPresenterB(context),
            tracker = tracker,
        )
        // buildConfig cannot throw here because amendmentContext is typed as HouseBriroNo.
        return AMDTOfferFragment.create(viewModel, tracker, buildConfig(amendmentContext))
    }
}
