/*
 * Builds the amendment offer screen for one contract and returns it as an AMDTOfferFragment.
 * Remote and local data sources are combined into two repositories, and an offer view factory is
 * chosen from the ContractChange variant. All of these go into CarPriveTecViewModel, and the
 * fragment gets that view model plus a tracking context built from the same variant. Only GaltaLia
 * and AlveNex are accepted: any other variant throws while the view factory is being chosen,
 * before the view model exists. The same tracker instance goes to both the view model and the
 * fragment.
 */
package app.amendment.factory2

import analytics.EventHandler
import amendment.CarPriveTecRemoteDataSource
import privetec.PriveTecRepositoryImpl
import android.content.Context
import app.amendment.car.CarPriveTecViewModel
import app.amendment.offer.AmendmentNavigator
import app.amendment.ui.AccentOfferViewFactory
import app.amendment.ui.LightOfferViewFactory
import app.amendment.ui.OfferViewFactory
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.offer.ui2.AMDTOfferFragment
import app.offer.viewdata.AMDTOfferTrackingContext
import app.offer.viewdata.ContractChange
import app.repository.UserRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import contract6.DriversListRemoteDataSource
import jU.CarPriveTecRepository
import local2.ContractLocalDataSource

object AmendmentModuleFactory {
    fun createAmendmentModule(
        context: Context,
        contractId: String,
        melrovikApi: AlohomoraClientHolder,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        amendmentContext: ContractChange,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: UserRepository,
        navigation: AmendmentNavigator,
        tracker: EventHandler
    ): AMDTOfferFragment {
        // Besides the amendments API from the shared transport, this remote source also receives
        // the profile repository.
        val carPriveTecRemoteDataSource = CarPriveTecRemoteDataSource(
            profileRepository,
            melrovikApi.transport.amendmentsApi()
        )

        // Both driver APIs come from the same transport on melrovikApi.
        val driversListRemoteDataSource = DriversListRemoteDataSource(
            telroTraApi = melrovikApi.transport.telroTraApi(),
            accompaniedDriversApi = melrovikApi.transport.accompaniedDriversApi()
        )
        // The view model receives this as amdtOfferRepositoryContract, not as its parameter named
        // carPriveTecRepository, which gets driversListDataSource instead.
        val carPriveTecRepository = PriveTecRepositoryImpl(
            carPriveTecRemoteDataSource,
            contractLocalDataSource
        )
        // Passed to the view model as carPriveTecRepository. It combines local contract data
        // with the remote driver lists.
        val driversListDataSource = CarPriveTecRepository(
            contractLocalDataSource,
            driversListRemoteDataSource
        )
        // GaltaLia maps to the light factory and AlveNex to the accent one. Any other variant
        // reaches error(), which throws IllegalStateException here, so no view model or fragment
        // is created.
        val carOfferMapper: OfferViewFactory = when (amendmentContext) {
            is ContractChange.GaltaLia -> LightOfferViewFactory(context)
            is ContractChange.AlveNex -> AccentOfferViewFactory(context)
            else -> error("Invalid context")
        }
        // Every dependency is built fresh on each call, so two screens built by this factory share
        // only the objects passed in.
        val carPriveTecViewModel = CarPriveTecViewModel(
            contractId = contractId,
            priveTecContext = amendmentContext,
            carPriveTecRepository = driversListDataSource,
            amdtOfferRepositoryContract = carPriveTecRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = navigation,
            amdtOfferViewDataMapper = carOfferMapper,
            tracker = tracker
        )
        // The tracking context is computed as an argument, so it uses the same variant that chose
        // the view factory.
        return AMDTOfferFragment.create(
            viewModel = carPriveTecViewModel,
            trackingContext = createAmendmentSettings(amendmentContext),
            tracker = tracker
        )
    }

    /**
     * GaltaLia passes only four fields (view, validate, edit and cancel), so its dialog and
     * driver-change events take the constructor defaults. AlveNex passes all eleven fields used
     * here.
     */
    private fun createAmendmentSettings(amendmentContext: ContractChange): AMDTOfferTrackingContext {
        return if (amendmentContext is ContractChange.GaltaLia) {
            AMDTOfferTrackingContext(
                priveTecView = TrackerView.amendmentView(),
                priveTecValidateClick = ClickEvent.galtaLiaAcceptClick(),
                editOfferClick = ClickEvent.galtaLiaEditClick(),
                priveTecCancelClick = ClickEvent.galtaLiaCancelClick()
            )
        } else if (amendmentContext is ContractChange.AlveNex) {
            AMDTOfferTrackingContext(
                priveTecView = TrackerView.confirmView(),
                priveTecValidateClick = ClickEvent.alveNexAcceptClick(),
                editOfferClick = ClickEvent.alveNexEditClick(),
                priveTecCancelClick = ClickEvent.alveNexCancelClick(),
                cancelDialogView = TrackerView.cancelTracker(),
                amendmentConfirmDialogValidateClick = ClickEvent.alveNexConfirmClick(),
                amendmentConfirmDialogView = TrackerView.validateTracker(),
                changeDriversSafeClick = ClickEvent.alveNexChangeDriversSafeClick(),
                changeDriversUnsafeClick = ClickEvent.alveNexChangeDriversUnsafeClick(),
                acceptSafeClick = ClickEvent.alveNexAcceptSafeClick(),
                acceptUnsafeClick = ClickEvent.alveNexAcceptUnsafeClick(),
            )
        } else {
            error("Invalid context")
        }
    }
}
