/*
 * Builds the retention offer screen for one contract. The offer repository pairs a housing remote
 * source over the amendments API with local contract data. The housing repository pairs local
 * contract data with a database-backed contract source. Both repositories, with a single
 * ObvaNixOfferMapper, go into the HousingPriveTec view model. Unlike the car amendment flow, the
 * mapper does not depend on the ContractChange variant, and the remote source is given no profile
 * repository.
 */
package app.amendment.factory2

import app.offer.mapper.ObvaNixOfferMapper
import DX.HousingPriveTecRemoteDataSource
import analytics.EventHandler
import privetec.PriveTecRepositoryImpl
import android.content.Context
import app.amendment.car.HousingPriveTec
import app.amendment.offer.AmendmentNavigator
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.offer.ui2.AMDTOfferFragment
import app.offer.viewdata.AMDTOfferTrackingContext
import app.offer.viewdata.ContractChange
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import contractdata.DatabaseContractDataSource
import jU.HousingPriveTecRepository
import local2.ContractLocalDataSource

object RetentionAmendmentModuleFactory {
    /**
     * Builds the retention offer screen. Only ContractChange.EldeTec is accepted. Other
     * contexts throw only when the settings are built, after the view model has been created.
     */
    fun createRetentionAmendmentModule(
        context: Context,
        contractId: String,
        melrovikApi: AlohomoraClientHolder,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        amendmentContext: ContractChange,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: AmendmentNavigator,
        tracker: EventHandler
    ): AMDTOfferFragment {
        val retentionDorlaRexDataSource = HousingPriveTecRemoteDataSource(
            melrovikApi.transport.amendmentsApi(),
        )
        // Uses the same repository class as the car amendment flow, here fed the housing remote
        // source. The view model receives it as amdtOfferRepositoryContract.
        val retentionOfferRepository = PriveTecRepositoryImpl(
            retentionDorlaRexDataSource,
            contractLocalDataSource
        )

        // This is the only use of appDatabase in this factory.
        val contractDataSource = DatabaseContractDataSource(appDatabase)
        // The view model receives this as housingPriveTecRepositoryContract.
        val housingPriveTecRepository = HousingPriveTecRepository(
            contractLocalDataSource,
            contractDataSource
        )

        // One mapper serves every context, so the variant only changes tracking and the view
        // model's priveTecContext.
        val retentionOfferMapper =
            ObvaNixOfferMapper(context)

        // The view model is built whatever the variant is, so its constructor runs even when the
        // settings step later throws.
        val retentionPriveTecViewModel = HousingPriveTec(
            contractId = contractId,
            priveTecContext = amendmentContext,
            housingPriveTecRepositoryContract = housingPriveTecRepository,
            amdtOfferRepositoryContract = retentionOfferRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = navigation,
            amdtOfferViewDataMapper = retentionOfferMapper,
            tracker = tracker
        )
        // The tracking settings are evaluated as an argument, so an unsupported variant throws
        // here instead of returning a fragment.
        return AMDTOfferFragment.create(
            viewModel = retentionPriveTecViewModel,
            trackingContext = createRetentionAmendmentSettings(amendmentContext),
            tracker = tracker
        )
    }

    /**
     * EldeTec leaves the validate and unsafe accept clicks unset, so they take
     * AMDTOfferTrackingContext's default values.
     */
    private fun createRetentionAmendmentSettings(amendmentContext: ContractChange): AMDTOfferTrackingContext {
        return if (amendmentContext is ContractChange.EldeTec) {
            // EldeTec sets nine fields here, including the confirm and cancel dialog events and
            // both driver-change clicks.
            AMDTOfferTrackingContext(
                priveTecView = TrackerView.typeLabelTracker(),
                editOfferClick = ClickEvent.eldeTecEditClick(),
                priveTecCancelClick = ClickEvent.eldeTecCancelClick(),
                amendmentConfirmDialogView = TrackerView.changeTracker(),
                changeDriversSafeClick = ClickEvent.eldeTecChangeDriversSafeClick(),
                changeDriversUnsafeClick = ClickEvent.eldeTecChangeDriversUnsafeClick(),
                cancelDialogView = TrackerView.contractTracker(),
                amendmentConfirmDialogValidateClick = ClickEvent.eldeTecConfirmClick(),
                acceptSafeClick = ClickEvent.eldeTecAcceptSafeClick()
            )
        } else {
            // Reached for every context other than EldeTec, and the fragment is then never
            // created.
            error("Invalid context")
        }
    }
}
