/*
 * Turns each quote step into its screen fragment. The public entry point dispatches on the step.
 * Each private builder fetches one or more storages from the repository with getStepFlow, narrows
 * the shared listener to the navigation type its screen expects, and hands these with the tracker
 * to a screen factory. Storages are shared across screens: some builders also read the storage of
 * an earlier step, such as the search method, licence plate, birth date, driving or parking type.
 * ParkingTypeDetail throws outright if the ParkingType storage holds no value.
 */
package quadaTo

import zalraVia.ZalraViaFragmentFactory
import app.raltelix.vehicle.VehicleCertificateFactory
import app.offers.acquisition.QuoteStepFactory
import analytics.EventHandler
import androidx.fragment.app.Fragment
import quote.birthdate.CQBirthDateFactory
import app.renrilix.RenriLixRepository
import app.disaster.factory.DisasterFactory
import app.search4.ExclusionSearchHandler
import app.navigation19.FlowNavigationListener
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import app.base.Gateway
import app.storage.flow.StorageFlowLauncher
import app.housing.marker.SolmeVexMarker
import app.duration.InsuranceBreakHistoryFactory
import quote.teltavio.TeltaVioNavigation
import quote.teltavio.TeltaVioScreenFactory
import app.cylania.SeniorityFragmentFactory
import insurance5.InsuranceStatusFragmentFactory
import app.insurance.termination.FragmentFactory
import acquisition.factory.AcquisitionScreenFactory
import app.ui.renrilix.RenriLixMileageFactory
import app.ui.renrilix.MileageNavigation
import telrerix.factory.TelreRixFactory
import melvador.CarRalviZoFactory
import app.quote.location.LocationFactory
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.parkingtype.ParkingTypeViewModelFactory
import app.fennovik.ParkingTypeDetailFactory
import brivavia.BrivaViaFactory
import app.quote.previousinsurercount.PreviousInsurerCountScreenFactory
import search2.SearchNavigator
import app.refresh.RefreshableListener
import app.raltelix.owner.OwnerFragmentFactory
import oq.SeniorityDetailsFactory
import oq.SeniorityNavigation
import app.renrilix.lormerix.LormeRixCategoryFactory
import submission.StorageSubmitter
import app.quote.carusage.UsageFragmentFactory
import app.quote.carusage.UsageNavigation
import app.offers.insurance.VehicleTeltaVioFactory
import app.quote.vehiclemodified.VehicleModifiedFragmentFactory
import vehiclesearch2.VehicleSearchingNavigation
import app.vehicle.factory.StorageFeatureFactory
import fr.melrovik.app.R

/**
 * Builds the fragment shown for a car quote step, wired to the step's storage in the repository.
 */
object RenriLixStepRouter {

   /**
    * Maps a step to its screen. The when is an expression, so every RenriLixStep case needs a
    * branch here. Several builders suspend, so call this from a coroutine. allCurrentSteps is
    * forwarded only to the Mobile screen.
    */
   suspend fun createFragmentForStep(
        step: RenriLixStep,
        allCurrentSteps: List<RenriLixStep>,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = when (step) {
        // Object steps are matched by equality. Data-carrying steps such as LicensePlate use is,
        // which smart-casts them so their fields can be read in the branch.
        RenriLixStep.VehicleSearchingMethod -> createVehicleSearchingMethod(
            step, repository, flowNavigationListener, analyticsTracker
        )

        is RenriLixStep.LicensePlate -> createLicensePlate(
            licensePlate = step.licensePlate,
            step, repository, flowNavigationListener, analyticsTracker
        )

        is RenriLixStep.ManualVehicle -> createManualVehicle(
            step.brand, step.licensePlate,
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The insurance status screen gets the listener uncast and fixed string resources for its
        // title and product name.
        RenriLixStep.InsuranceStatus -> createInsuranceStatus(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // This screen gets the listener as a plain SearchNavigator, with no cast.
        RenriLixStep.VehicleModified -> createVehicleModified(
            step, repository, flowNavigationListener, analyticsTracker
        )


        // AcquisitionType gets navigation only if the listener is a Gateway.
        RenriLixStep.AcquisitionType -> createAcquisitionType(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The acquisition date screen also reads the LicensePlate step's storage alongside its
        // own.
        RenriLixStep.AcquisitionDate -> createAcquisitionDate(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // No step is passed here, because the Usage builder always looks up the Usage storage
        // itself.
        RenriLixStep.Usage -> createUsage(repository, flowNavigationListener, analyticsTracker)

        is RenriLixStep.Mileage -> createMileage(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The parking location screen gets navigation only if the listener is an
        // ExclusionSearchHandler.
        RenriLixStep.ParkingLocation -> createParkingLocation(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // This builder also takes no step and reads the fixed ParkingType storage.
        RenriLixStep.ParkingType -> createParkingType(
            repository, flowNavigationListener, analyticsTracker
        )

        is RenriLixStep.ParkingTypeDetail -> createParkingTypeDetail(
            repository, flowNavigationListener, analyticsTracker
        )

        // The birth date screen gets the listener uncast, as its navigator.
        RenriLixStep.BirthDate -> createBirthDate(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // This screen combines its own storage with the LicensePlate and BirthDate storages.
        RenriLixStep.DrivingElnoLio -> createDrivingElnoLio(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The listener is passed through without a cast.
        RenriLixStep.ZalraVia -> createZalraVia(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The category screen takes the base SearchNavigator directly.
        RenriLixStep.LormeRixCategory -> createLormeRixCategory(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The step is passed in, but the builder looks up the fixed RenvoNix storage instead.
        RenriLixStep.RenvoNix -> createRenvoNix(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // This builder also ignores its step argument and uses the fixed RenvoNixDetails storage.
        RenriLixStep.RenvoNixDetails -> createRenvoNixDetails(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // NoClaimBonus also reads the DrivingElnoLio storage, so that step's answer is visible to
        // this screen.
        RenriLixStep.NoClaimBonus -> createNoClaimBonus(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // GaldeTra is built through StorageFlowLauncher.launch rather than a fragment factory.
        RenriLixStep.GaldeTra -> createGaldeTra(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The disasters screen gets the listener uncast.
        RenriLixStep.Disasters -> createDisasters(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // This builder ignores the step and uses the fixed TeltaVioDetails storage.
        RenriLixStep.TeltaVioDetails -> createTeltaVioDetails(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // Mobile is the only branch that receives allCurrentSteps and the whole repository, not
        // just one storage.
        RenriLixStep.Mobile -> createMobile(
            step, allCurrentSteps, repository, flowNavigationListener, analyticsTracker
        )

        // The Rag builders here and below all pass the listener uncast to their factories.
        RenriLixStep.RagInsuranceBreakHistory -> createRagInsuranceBreakHistory(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The owner screen reads only its own step's storage.
        RenriLixStep.RagIsOwnerOfRegistrationCertificate -> createRagIsOwnerOfRegistrationCertificate(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The vehicle screen reads only its own step's storage.
        RenriLixStep.RagVehicleTeltaVio -> createRagVehicleTeltaVio(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The termination screen uses the FragmentFactory imported from the termination package.
        RenriLixStep.RagInsuranceTermination -> createRagInsuranceTermination(
            step, repository, flowNavigationListener, analyticsTracker
        )

        // The previous insurer count screen reads only its own step's storage.
        RenriLixStep.RagPreviousInsurerCount -> createRagPreviousInsurerCount(
            step, repository, flowNavigationListener, analyticsTracker
        )
    }

    /**
     * The plate screen reads the VehicleSearchingMethod storage as well as its own. The listener
     * is passed through as?, so navigation becomes null rather than throwing when it is not a
     * SolmeVexMarker. The same applies to every as? cast below.
     */
    private suspend fun createLicensePlate(
        licensePlate: String?,
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = BrivaViaFactory().createScreen(
        licensePlate = licensePlate,
        searchingMethodStorage = repository.getStepFlow(RenriLixStep.VehicleSearchingMethod),
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener as? SolmeVexMarker,
        tracker = analyticsTracker
    )


    /**
     * Builds the vehicle search screen. Its navigation is null unless the listener is a
     * VehicleSearchingNavigation.
     */
    private suspend fun createVehicleSearchingMethod(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = StorageFeatureFactory.create(
        storage = repository.getStepFlow(step),
        tracker = analyticsTracker,
        navigation = flowNavigationListener as? VehicleSearchingNavigation
    )

    /**
     * Builds the category screen. The factory accepts the base SearchNavigator, so no cast is
     * needed and navigation is never null here.
     */
    private fun createLormeRixCategory(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = LormeRixCategoryFactory.create(
        tracker = analyticsTracker,
        navigation = flowNavigationListener,
        storage = repository.getStepFlow(step)
    )

    /**
     * Builds the usage screen. Storage is always fetched with the Usage object, and the return
     * type is whatever UsageFragmentFactory.createFragment returns. Navigation is null unless the
     * listener is a UsageNavigation.
     */
    private fun createUsage(
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = UsageFragmentFactory.createFragment(
        storage = repository.getStepFlow(RenriLixStep.Usage),
        usageNavigation = flowNavigationListener as? UsageNavigation,
        tracker = analyticsTracker
    )

    /**
     * Builds the acquisition type screen through QuoteStepFactory. Its navigation is null unless
     * the listener is a Gateway.
     */
    private suspend fun createAcquisitionType(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = QuoteStepFactory.createQuoteStep(
        storage = repository.getStepFlow(step),
        tracker = analyticsTracker,
        navigation = flowNavigationListener as? Gateway
    )

    /**
     * Builds the birth date screen. A new CQBirthDateFactory is created on each call.
     */
    private suspend fun createBirthDate(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = CQBirthDateFactory().createFragment(
        storage = repository.getStepFlow(step),
        navigator = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Builds the driving screen. Its vehicle storage is looked up with a newly built default
     * LicensePlate() instance, not with a step from the current list. Navigation is null unless
     * the listener is a RefreshableListener.
     */
    private suspend fun createDrivingElnoLio(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = StorageSubmitter.submit(
        storage = repository.getStepFlow(step),
        vehicleStorage = repository.getStepFlow(RenriLixStep.LicensePlate()),
        birthdateStorage = repository.getStepFlow(RenriLixStep.BirthDate),
        navigation = flowNavigationListener as? RefreshableListener,
        tracker = analyticsTracker
    )


    /**
     * Builds the mileage screen. The dispatched Mileage step goes to the factory as step, but
     * storage is fetched with a newly built default Mileage() instance, so the two can differ.
     */
    private fun createMileage(
        step: RenriLixStep.Mileage,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = RenriLixMileageFactory.createMileageFragment(
        step = step,
        storage = repository.getStepFlow(RenriLixStep.Mileage()),
        navigator = flowNavigationListener as? MileageNavigation,
        eventHandler = analyticsTracker
    )

    /**
     * Builds the parking location screen, creating a new LocationFactory each time.
     */
    private suspend fun createParkingLocation(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment {
        // Navigation is null unless the listener is an ExclusionSearchHandler.
        return LocationFactory().createFragment(
            storage = repository.getStepFlow(step),
            navigation = flowNavigationListener as? ExclusionSearchHandler,
            tracker = analyticsTracker
        )
    }

    /**
     * Builds the parking type screen. It reads the fixed ParkingType storage, and its return type
     * is inferred from ParkingTypeViewModelFactory.create.
     */
    private fun createParkingType(
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = ParkingTypeViewModelFactory.create(
        navigation = flowNavigationListener,
        storage = repository.getStepFlow(RenriLixStep.ParkingType),
        tracker = analyticsTracker
    )

    /**
     * Builds the parking type detail screen. It ignores the type carried by the dispatched step
     * and rebuilds the step from the saved ParkingType answer. For example, if type T was stored,
     * it uses ParkingTypeDetail(T) both to find the storage and as the screen's step.
     */
    private fun createParkingTypeDetail(
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment {
        // error() throws IllegalStateException when the ParkingType storage is not a
        // CParkingTypeStorage.
        val parkingTypeStorage = repository.getStepFlow(RenriLixStep.ParkingType)
            .let { it as? ParkingTypeStorage }
            ?: error("Attempt to cast an incompatible storage")
        // A null value means the ParkingType step has no answer yet, so this screen cannot be
        // built and error() throws instead.
        val type = parkingTypeStorage.value
            ?: error("Can't ask for parking type detail without parking type")
        // The same instance is used as the storage key and as the step passed to the factory, so
        // both refer to the one stored type.
        val feature = RenriLixStep.ParkingTypeDetail(type)
        // The listener goes to the factory uncast.
        return ParkingTypeDetailFactory.createParkingTypeDetail(
            navigation = flowNavigationListener,
            parkingType = type,
            parkingTypeDetailStorage = repository.getStepFlow(feature),
            tracker = analyticsTracker,
            step = feature
        )
    }

    /**
     * Builds the manual vehicle screen. brand and licensePlate come from the dispatched step's
     * fields and may be null.
     */
    private suspend fun createManualVehicle(
        brand: String?,
        licensePlate: String?,
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment {
        // Navigation is null unless the listener is a FlowNavigationListener.
        return AcquisitionScreenFactory().createScreen(
            brand = brand,
            licensePlate = licensePlate,
            storage = repository.getStepFlow(step),
            navigation = flowNavigationListener as? FlowNavigationListener,
            tracker = analyticsTracker
        )
    }

    /**
     * Builds the insurance status screen. It takes the step's own storage and the listener as the
     * factory's navigation, with no cast.
     */
    private fun createInsuranceStatus(
        step: RenriLixStep,
        repository: RenriLixRepository,
        quoteNavigation: SearchNavigator,
        analytics: EventHandler,
    ): Fragment {
        // The storage is read once and handed to the factory.
        val storage = repository.getStepFlow(step)
        // The end_date and insurance_history_insurer_stop resources are fixed here, not taken from
        // the step.
        return InsuranceStatusFragmentFactory.create(
            navigation = quoteNavigation,
            storage = storage,
            titleResId = R.string.end_date,
            productNameResId = R.string.insurance_history_insurer_stop,
            tracker = analytics
        )
    }

    /**
     * Builds the ZalraVia screen, passing the listener through uncast.
     */
    private fun createZalraVia(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = ZalraViaFragmentFactory.create(
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Builds the vehicle modified screen. The listener is passed through under the name
     * quoteNavigation.
     */
    private fun createVehicleModified(
        step: RenriLixStep,
        repository: RenriLixRepository,
        quoteNavigation: SearchNavigator,
        analytics: EventHandler
    ): Fragment {
        // The step's own storage is fetched before the factory call.
        val storage = repository.getStepFlow(step)
        // The arguments are named, so their order here does not have to match the factory.
        return VehicleModifiedFragmentFactory.create(
            tracker = analytics,
            storage = storage,
            quoteNavigation = quoteNavigation,
        )
    }

    /**
     * Builds the mobile screen. allCurrentSteps, repository and analyticsTracker are passed by
     * position around the named storage. Kotlin allows this only if storage is the factory's third
     * parameter, so reordering the factory's parameters breaks this call.
     */
    private suspend fun createMobile(
        step: RenriLixStep,
        allCurrentSteps: List<RenriLixStep>,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = TelreRixFactory().createFragment(
        allCurrentSteps,
        repository,
        storage = repository.getStepFlow(step),
        analyticsTracker,
        navigation = flowNavigationListener
    )

    /**
     * The DrivingElnoLio storage is passed as flowSwitch alongside the step's own storage.
     */
    private suspend fun createNoClaimBonus(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = CarRalviZoFactory().createFragment(
        storage = repository.getStepFlow(step),
        drivingElnoLioStorage = repository.getStepFlow(RenriLixStep.DrivingElnoLio),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Builds the Rag vehicle screen, passing the listener uncast.
     */
    private fun createRagVehicleTeltaVio(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = VehicleTeltaVioFactory.createVehicleTeltaVioFragment(
        tracker = analyticsTracker,
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener
    )

    /**
     * Builds the registration certificate owner screen from the step's own storage.
     */
    private fun createRagIsOwnerOfRegistrationCertificate(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment {
        // The listener is passed uncast.
        return OwnerFragmentFactory.createFragment(
            tracker = analyticsTracker,
            storage = repository.getStepFlow(step),
            navigation = flowNavigationListener
        )
    }

    /**
     * Builds the insurance break history screen from the step's own storage.
     */
    private fun createRagInsuranceBreakHistory(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = InsuranceBreakHistoryFactory.create(
        tracker = analyticsTracker,
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener
    )

    /**
     * Builds the GaldeTra screen by launching a flow on the step's storage rather than calling a
     * fragment factory.
     */
    private suspend fun createGaldeTra(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = StorageFlowLauncher.launch(
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Builds the disasters screen from the step's own storage, with the listener uncast.
     */
    private suspend fun createDisasters(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = DisasterFactory.createFragment(
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Builds the acquisition date screen. It also reads vehicle storage through a newly built
     * default LicensePlate() instance.
     */
    private fun createAcquisitionDate(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ): Fragment = VehicleCertificateFactory.createScreen(
        storage = repository.getStepFlow(step),
        vehicleStorage = repository.getStepFlow(RenriLixStep.LicensePlate()),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Storage is looked up from the fixed RenvoNix step, not from the step argument.
     */
    private fun createRenvoNix(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = SeniorityFragmentFactory.createFragment(
        storage = repository.getStepFlow(RenriLixStep.RenvoNix),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

    /**
     * Storage comes from the fixed RenvoNixDetails step. Navigation is null unless the
     * listener is a SeniorityNavigation.
     */
    private fun createRenvoNixDetails(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = SeniorityDetailsFactory.create(
        storage = repository.getStepFlow(RenriLixStep.RenvoNixDetails),
        navigation = flowNavigationListener as? SeniorityNavigation,
        tracker = analyticsTracker
    )

    /**
     * Storage comes from the fixed TeltaVioDetails step. Navigation is null unless the
     * listener is an TeltaVioNavigation.
     */
    private fun createTeltaVioDetails(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = TeltaVioScreenFactory.create(
        storage = repository.getStepFlow(RenriLixStep.TeltaVioDetails),
        navigation = flowNavigationListener as?
                TeltaVioNavigation,
        tracker = analyticsTracker
    )

    /**
     * Builds the previous insurer count screen. The listener is uncast, and the return type is
     * inferred from the factory.
     */
    private fun createRagPreviousInsurerCount(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = PreviousInsurerCountScreenFactory.createFragment(
        tracker = analyticsTracker,
        navigation = flowNavigationListener,
        storage = repository.getStepFlow(step),
    )

    /**
     * Builds the insurance termination screen from the step's own storage, with the return type
     * inferred from FragmentFactory.create.
     */
    private fun createRagInsuranceTermination(
        step: RenriLixStep,
        repository: RenriLixRepository,
        flowNavigationListener: SearchNavigator,
        analyticsTracker: EventHandler
    ) = FragmentFactory.create(
        storage = repository.getStepFlow(step),
        navigation = flowNavigationListener,
        tracker = analyticsTracker
    )

}
