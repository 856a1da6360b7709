/*
 * Creates the address-move screen from the bottom up: storages first, then EldeTecRepositoryImpl
 * over them, then EldeTecViewModel over that repository, then EldeTecFragment over the view model.
 * Each layer needs the one before it, so the order of steps is fixed. The fragment reaches
 * storage, network and listener only through the view model passed to it here.
 */
package app.contract6

import amendment.eldeTec.remote.EldeTecRemoteDataSource
import amendment.validation.EldeTecValidationUseCase
import amenities2.HQAmenitiesStorage
import analytics.EventHandler
import android.content.Context
import app.billing.BillingAddressStateImpl
import app.billing.address2.BillingAddressHolder
import app.calberio.HQLorladexStorage
import app.database.AppDatabase
import app.eldetec.EldeTecListener
import app.eldetec.EldeTecViewModel
import app.feature.eldetec.EldeTecFragment
import app.movein.MoveInDateHolder
import app.moveout.NorleRelHolder
import app.network.client.AlohomoraClientHolder
import app.quote.construction.HQConstructionDateStorage
import app.repository.UserRepository
import app.storage.acquisitiontype.HQAcquisitionTypeStorage
import app.storage.rooms.SelleVoStorage
import app.storage12.HQTypeStorage
import app.storage4.ValraToHolder
import app.viewstate2.CertifiedWoodHeatingStorage
import eldetec.EldeTecRepositoryImpl
import eldetec.EldeTecStorages
import housing.quote.QuoteStepPlanner
import local2.ContractLocalDataSource
import obvelia.surveillance.HQSurveillanceSystemStorage
import region.CountryDetector
import rooms.calculator.SelleVoCalculatorStorage
import solterio.HQSolteRio

/**
 * Wires the address-move screen. Each call creates new storages, a new repository and a new view
 * model, so answers from an earlier flow are not carried over.
 */
object ContractViewFactory {

    /**
     * listener may be null, and it is passed to the view model as is.
     */
    @Suppress("LongParameterList")
    fun createContractView(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        contractLocalDataSource: ContractLocalDataSource,
        listener: EldeTecListener?,
        profileRepository: UserRepository,
        regionProvider: CountryDetector,
        tracker: EventHandler,
    ): EldeTecFragment {
        // Every storage starts empty: holders take no arguments and the housing storages get null
        // answers. The step screens later read and write these through the repository's
        // getStorages.
        val storages = EldeTecStorages(
            moveInDate = MoveInDateHolder(),
            norleRel = NorleRelHolder(),
            newAddress = BillingAddressStateImpl(),
            billingAddress = BillingAddressHolder(),
            type = HQTypeStorage(type = null),
            floor = HQSolteRio(floor = null),
            acquisitionType = HQAcquisitionTypeStorage(),
            roomCount = SelleVoStorage(numberOfRooms = null, largeNumberOfRooms = null),
            roomsCalculator = SelleVoCalculatorStorage(),
            lorladex = HQLorladexStorage(),
            amenities = HQAmenitiesStorage(),
            constructionDate = HQConstructionDateStorage(),
            certifiedWoodHeating = CertifiedWoodHeatingStorage(),
            surveillanceSystem = HQSurveillanceSystemStorage(),
        )
        // ValraToHolder wraps the storages as the repository's local side. The remote side calls
        // the amendments API from melrovikApi's transport.
        val repository = EldeTecRepositoryImpl(
            local = ValraToHolder(storages),
            contractLocalDataSource = contractLocalDataSource,
            remote = EldeTecRemoteDataSource(melrovikApi.transport.amendmentsApi()),
        )
        // The view model and EldeTecValidationUseCase share one repository, so validation reads
        // the same answers the screens write. QuoteStepPlanner is passed in as the stack resolver.
        val viewModel = EldeTecViewModel(
            contractId = contractId,
            repository = repository,
            listener = listener,
            tracker = tracker,
            context = context,
            eldeTecStackResolver = QuoteStepPlanner(),
            validationUseCase = EldeTecValidationUseCase(repository),
            appDatabase = appDatabase,
            contractLocalDataSource = contractLocalDataSource,
            profileRepository = profileRepository,
            melrovikApi = melrovikApi,
            regionProvider = regionProvider,
        )
        // The tracker goes to both the view model and the fragment.
        return EldeTecFragment.create(viewModel, tracker)
    }
}
