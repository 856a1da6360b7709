/*
 * Builds the offer screen for a contract change. The amendments API and profile repository feed
 * CarPriveTecRemoteDataSource, which PriveTecRepositoryImpl combines with the local contract
 * source. That repository, a presenter and the caller's services, navigation and tracker go into
 * CarPriveTecViewModel. AMDTOfferFragment receives the view model along with a matching set of
 * tracking events.
 */
package alrario

import android.content.Context
import amendment.CarPriveTecRemoteDataSource
import privetec.viewmodel.impl.CarPriveTecViewModel
import privetec.PriveTecRepositoryImpl
import analytics.EventHandler
import app.amendment.offer.AmendmentNavigator
import app.amendment.offer2.PriveTecPresenterA
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.offer.ui2.AMDTOfferFragment
import app.offer.viewdata.AMDTOfferTrackingContext
import app.offer.viewdata.ContractChange
import app.repository.UserRepository as ProfileRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import local2.ContractLocalDataSource

object AlraRioFactory {
    /**
     * Gives the fragment the view and click events to report for each screen and modal of the
     * CarBriroNo flow.
     */
    private fun createInitialState(amendmentContext: ContractChange): AMDTOfferTrackingContext {
        // Other kinds throw "Invalid context", but create only calls this from its CarBriroNo
        // branch, so create never reaches that path.
        when (amendmentContext) {
            is ContractChange.CarBriroNo -> {
                return AMDTOfferTrackingContext(
                    priveTecView = TrackerView.FACTORY.briroNoOfferViewed(),
                    editOfferClick = ClickEvent.briroNoEditClicked(),
                    priveTecValidateClick = ClickEvent.briroNoValidateClicked(),
                    amendmentConfirmDialogView = TrackerView.FACTORY.briroNoModalDisplayed(),
                    amendmentConfirmDialogCancelClick = ClickEvent.briroNoModalCancelled(),
                    amendmentConfirmDialogValidateClick = ClickEvent.briroNoModalValidated(),
                    priveTecMemberRemovedValidateClick = ClickEvent.formulaMemberRemovedModalValidateClicked(),
                )
            }
            else -> throw IllegalStateException("Invalid context")
        }
    }
    
    fun create(
        context: Context,
        contractId: String,
        melrovikApi: AlohomoraClientHolder,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        amendmentContext: ContractChange,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: ProfileRepository,
        navigation: AmendmentNavigator,
        tracker: EventHandler,
    ): AMDTOfferFragment {
        // Only CarBriroNo is wired up. Other ContractChange kinds throw
        // IllegalStateException, so callers must filter them out first.
        when (amendmentContext) {
            is ContractChange.CarBriroNo -> {
                // The amendments API comes from the transport that melrovikApi holds; the profile
                // repository is passed to the remote source alongside it.
                val priveTecRemoteDataSource =
                    CarPriveTecRemoteDataSource(profileRepository, melrovikApi.transport.amendmentsApi())
                // The local source is needed so confirmAmendment can look up the contract number
                // and store the updated contract.
                val priveTecRepository =
                    PriveTecRepositoryImpl(priveTecRemoteDataSource, contractLocalDataSource)
                val presenter = PriveTecPresenterA(context)
                // The view model and the fragment share the same tracker instance, so all events
                // go to one handler.
                val viewModel = CarPriveTecViewModel(
                    contractId,
                    amendmentContext,
                    priveTecRepository,
                    servicesAvailabilityUseCase,
                    navigation,
                    presenter,
                    tracker,
                )
                // The tracking context is derived from the same amendmentContext that the view
                // model received.
                return AMDTOfferFragment.create(
                    viewModel,
                    tracker,
                    createInitialState(amendmentContext),
                )
            }
            else -> throw IllegalStateException("Context must be a formula change")
        }
    }
}
