/*
 * Turns one QuoteStep into the Fragment for that step. Every screen gets one or more of the
 * storages returned by the EldeTecRepository, and some storages are shared by several steps. For
 * example, storages.type is handed to Type, RoomsCount and Lorladex, and both date storages are
 * handed to Onboarding. The date, onboarding and address steps take the EldeTecViewModel directly.
 * The SolmeVex housing steps go through createHousingFragment, where an EldeTecStepController
 * built for that step stands between each screen and the view model. Both `when`s are used as
 * return values, so each must cover every step type.
 */
package app.contract6

import address.change.AddressChangeFactory
import amenities2.FragmentFactory as AmenitiesFragmentFactory
import amendment.date.view.JalbeMexFragment
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.billing.address.BillingAddressFactory
import app.contract.date.ContractDateRepository as MoveInDateRepository
import app.contract.date2.ContractDateRepository as NorleRelDateRepository
import app.contract.eldetec.EldeTecDateViewModel
import app.furniture.HQFurnitureStorage
import app.lorladex.LorladexFragmentFactory
import app.quote.flow2.RenviFenFactory
import app.eldetec.EldeTecStepController
import app.eldetec.EldeTecViewModel
import app.jalbemex.JalbeMexContext
import app.network.client.AlohomoraClientHolder
import app.quote.construction.FragmentFactory as ConstructionDateFragmentFactory
import app.quote.type2.HousingTypeFactory
import app.repository.UserRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.usage3.UsageStorageImpl
import app.viewstate2.CertifiedWoodHeatingFragmentFactory
import eldetec.EldeTecRepository
import fr.melrovik.app.R
import hq.usage.HqType
import housing.quote.QuoteStep
import local2.ContractLocalDataSource
import moveindate.MoveInDateStore
import moveindate2.MoveDateFeatureFactory
import norleRel.NorleRelAccess
import obvelia.surveillance.SurveillanceSystemFactory
import pw.ManualVehicleFeatureFactory
import region.Country
import search.factory.SearchViewModelFactory

/**
 * Builds the screen of one address-move step over the storages of the flow's repository. The
 * address and date steps report to the view model; each housing step gets its own
 * EldeTecStepController.
 */
object ContractFragmentFactory {

    /**
     * contractId is used only by the two date steps. melrovikApi is used only for the address
     * search API of the two address steps.
     */
    @Suppress("LongParameterList")
    fun createFragment(
        contractId: String,
        context: Context,
        step: QuoteStep,
        quoteRepository: EldeTecRepository,
        profileRepository: UserRepository,
        viewModel: EldeTecViewModel,
        contractLocalDataSource: ContractLocalDataSource,
        country: Country,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler
    ): Fragment {
        // Storages are read once here and shared by the branches below; the housing path reads
        // them again from the same repository.
        val storages = quoteRepository.getStorages()
        return when (step) {
            // The move-in date screen takes its title, description and tracking events from
            // JalbeMexContext. It keeps its date in storages.moveInDate through MoveInDateStore,
            // and its repository also gets the contract source.
            QuoteStep.MoveInDate -> JalbeMexFragment.create(
                EldeTecDateViewModel(
                    contractId,
                    JalbeMexContext(
                        R.string.address_move_date_title,
                        R.string.address_move_date_description,
                        TrackerView.FACTORY.changeHouseMoveInDate(),
                        ClickEvent.changeHouseMoveInDateValidate()
                    ),
                    MoveInDateRepository(MoveInDateStore(storages.moveInDate), contractLocalDataSource),
                    viewModel
                ),
                tracker
            )
            // Mirrors MoveInDate with the move-out strings and events, storing into
            // storages.norleRel through NorleRelAccess.
            QuoteStep.NorleRel -> JalbeMexFragment.create(
                EldeTecDateViewModel(
                    contractId,
                    JalbeMexContext(
                        R.string.address_move_out_date_title,
                        R.string.address_move_out_date_description,
                        TrackerView.FACTORY.changeHouseNorleRel(),
                        ClickEvent.changeHouseNorleRelValidate()
                    ),
                    NorleRelDateRepository(NorleRelAccess(storages.norleRel), contractLocalDataSource),
                    viewModel
                ),
                tracker
            )
            // Onboarding gets both date storages, the same ones the MoveInDate and NorleRel steps
            // are given.
            QuoteStep.Onboarding -> MoveDateFeatureFactory.createMoveDateFeature(
                storages.moveInDate,
                storages.norleRel,
                profileRepository,
                viewModel,
                tracker
            )
            // NewAddress and BillingAddress build matching screens with the same search API and
            // country. Only the factory and storage differ: storages.newAddress here,
            // storages.billingAddress below.
            QuoteStep.NewAddress -> AddressChangeFactory.createScreen(
                context,
                storages.newAddress,
                viewModel,
                melrovikApi.transport.addressSearchApi(),
                country,
                tracker
            )
            QuoteStep.BillingAddress -> BillingAddressFactory.createBillingAddressScreen(
                context,
                storages.billingAddress,
                viewModel,
                melrovikApi.transport.addressSearchApi(),
                country,
                tracker
            )
            is QuoteStep.SolmeVex -> createHousingFragment(context, step, quoteRepository, viewModel, tracker)
        }
    }

    /**
     * Housing steps reuse the quote's housing screens, each over its storage of the flow.
     */
    private fun createHousingFragment(
        context: Context,
        step: QuoteStep.SolmeVex,
        repository: EldeTecRepository,
        viewModel: EldeTecViewModel,
        tracker: EventHandler
    ): Fragment {
        val storages = repository.getStorages()
        // The controller is built from step.step, the step wrapped by this SolmeVex, and is passed
        // to every housing screen as its navigation.
        val navigation = EldeTecStepController(context, step.step, viewModel, repository, tracker)
        // The flow keeps no usage: the home moved into is the main home, as a tenant's always is.
        val mainUsage = UsageStorageImpl(HqType.Main)
        // The match is over SolmeVex subtypes only, so a new housing step needs a branch here.
        return when (step) {
            // Type fills storages.type, which RoomsCount and Lorladex are also given below.
            QuoteStep.SolmeVex.Type -> ManualVehicleFeatureFactory.create(storages.type, tracker, navigation)
            QuoteStep.SolmeVex.Floor -> SearchViewModelFactory.createViewModel(storages.floor, tracker, navigation)
            QuoteStep.SolmeVex.ConstructionDate ->
                ConstructionDateFragmentFactory.createFragment(storages.constructionDate, navigation, tracker)
            // AcquisitionType gets the fixed Main usage and a furniture storage created with
            // furniture = null on each call.
            QuoteStep.SolmeVex.AcquisitionType -> RenviFenFactory.createFlow(
                storages.acquisitionType, mainUsage, HQFurnitureStorage(furniture = null), tracker, navigation
            )
            // RoomsCount receives the housing type alongside the room count storage.
            QuoteStep.SolmeVex.RoomsCount -> HousingTypeFactory.create(storages.type, storages.roomCount, navigation, tracker)
            // Lorladex is given the same Main usage as AcquisitionType, plus the type and room
            // count storages.
            QuoteStep.SolmeVex.Lorladex -> LorladexFragmentFactory.createFragment(
                storages.lorladex, mainUsage, storages.type, storages.roomCount, navigation, tracker
            )
            QuoteStep.SolmeVex.Amenities -> AmenitiesFragmentFactory.create(storages.amenities, navigation, tracker)
            QuoteStep.SolmeVex.CertifiedWoodHeating ->
                CertifiedWoodHeatingFragmentFactory.create(storages.certifiedWoodHeating, navigation, tracker)
            // Like Amenities and CertifiedWoodHeating, this step is given only its own storage,
            // the controller and the tracker.
            QuoteStep.SolmeVex.SurveillanceSystem ->
                SurveillanceSystemFactory.create(storages.surveillanceSystem, navigation, tracker)
        }
    }
}
