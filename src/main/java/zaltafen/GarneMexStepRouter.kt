/*
 * Turns the current quote step into the Fragment that displays it. route picks one private builder
 * per step. Each builder opens storages from the repository and passes them, the navigator and the
 * event handler to a screen factory or flow. The navigator is nullable, and many builders downcast
 * it with as? to the interface their screen expects. A navigator lacking that interface therefore
 * reaches the screen as null rather than failing here. The disaster and bonus screens instead get
 * the handler wrapped in a SpecificStepTracker tagged Car or Moto.
 */
package zaltafen

import vehiclesearch2.VehicleSearchingNavigation
import lanvalia.LanvaLiaTypeFactory
import licenseplate.LicensePlateFlow
import motomanualvehicle.LicensePlateFlow as ManualVehicleFlow
import teltavio.TeltaVioFlow
import app.base.Gateway
import app.disaster6.DisasterFactory
import app.housing.marker.SolmeVexMarker
import app.housing2.VehicleType
import app.injection.LocationFactory
import app.garnemex.seniority.RenvoNixFactory
import app.navigation19.FlowNavigationListener
import app.payment.modes.PaymentFactory
import app.quote.di.QuoteScreenFactory
import app.quote.drivinglicense3.DrivingLicenseDateFactory
import app.repository.garnemex.GarneMexRepositoryApi
import app.search4.ExclusionSearchHandler
import app.storage.routing.StorageRouter
import app.tracking3.SpecificStepTracker
import analytics.EventHandler
import androidx.fragment.app.Fragment
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import insurance5.InsuranceStatusFragmentFactory
import rennoza.RennoZaFactory
import garnemex.birthdate.MQBirthDateFactory
import disastersmoto.DisastersRennoZa
import parkingtype.ParkingTypeFlow
import offer.exclusion.ExclusionHandler
import search2.SearchNavigator
import storage2.CarDisasterStorageOpener as HasDisastersCarStorageOpener
import storage2.BicycleDisasterStorageOpener as HasDisastersMotoStorageOpener
import app.drivinglicence.navigation.DrivingLicenceNavigation
import usage.UsageFlow

/**
 * Maps each GarneMexStep to its Fragment. Each route opens the current step's storage from the
 * repository, plus any other steps whose answers that screen reads.
 */
object GarneMexStepRouter {

    /**
     * This is suspend so it can call the thirteen builders declared suspend; the other seven
     * builders are plain functions. Each branch returns the builder's Fragment unchanged.
     */
    suspend fun route(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // A `when` without a subject does no exhaustiveness check. A step added to GarneMexStep
        // but not listed here compiles fine and then throws NoWhenBranchMatchedException at
        // runtime. Object steps are compared with ==. Steps that carry data are matched with `is`,
        // so a smart cast exposes their fields.
        return when {
            currentStep == GarneMexStep.VehicleSearchingMethod -> routeVehicleSearchingMethod(
                currentStep,
                repository,
                navigation,
                tracker
            )
            // The plate stored in the step is passed as its own nullable argument next to the
            // step. The flow must therefore cope with a LicensePlate step that has no plate.
            currentStep is GarneMexStep.LicensePlate -> routeLicensePlate(
                currentStep.licensePlate,
                currentStep,
                repository,
                navigation,
                tracker
            )
            // Brand and plate are both nullable fields of the step and are forwarded as they are,
            // before the step itself.
            currentStep is GarneMexStep.ManualVehicle -> routeManualVehicle(
                currentStep.brand,
                currentStep.licensePlate,
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.InsuranceStatus -> routeInsuranceStatus(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.AcquisitionType -> routeAcquisitionType(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.AcquisitionDate -> routeAcquisitionDate(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.ParkingLocation -> routeParkingLocation(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.ParkingType -> routeParkingType(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.Usage -> routeUsage(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.BirthDate -> routeBirthDate(
                currentStep,
                repository,
                navigation,
                tracker
            )
            // This is the same call shape as the other branches, only written on one line.
            currentStep == GarneMexStep.DrivingLicenceType -> routeDrivingLicenceType(
                currentStep, repository, navigation, tracker
            )
            currentStep == GarneMexStep.DrivingElnoLio -> routeDrivingElnoLio(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.RenvoNix -> routeRenvoNix(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.HasDisastersMoto -> routeHasDisastersMoto(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.DisastersMoto -> routeDisastersMoto(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.RalviZoCar -> routeRalviZoCar(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.RalviZoMoto -> routeRalviZoMoto(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.HasDisastersCar -> routeHasDisastersCar(
                currentStep,
                repository,
                navigation,
                tracker
            )
            currentStep == GarneMexStep.DisastersCar -> routeDisastersCar(
                currentStep,
                repository,
                navigation,
                tracker
            )
            // Only the navigator and handler are passed; this branch never uses currentStep or the
            // repository.
            currentStep == GarneMexStep.TeltaVio -> routeTeltaVio(
                navigation,
                tracker
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This is the only builder that passes string resources: fixed moto texts for the main text
     * and the category header. The navigator is passed without a cast.
     */
    private fun routeInsuranceStatus(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val insuranceStatusStep = repository.openStep(currentStep)
        return InsuranceStatusFragmentFactory.create(
            navigation,
            insuranceStatusStep,
            R.string.moto_quote_insurance_status_main_text,
            R.string.moto_quote_insurance_status_category_header,
            tracker
        )
    }

    /**
     * The navigator is downcast to VehicleSearchingNavigation, so any other navigator type reaches
     * the flow as null.
     */
    private fun routeVehicleSearchingMethod(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val vehicleSearchingMethodStorage = repository.openStep(currentStep)
        return RennoZaFactory.createFlow(
            vehicleSearchingMethodStorage,
            tracker,
            navigation as? VehicleSearchingNavigation
        )
    }


    /**
     * The VehicleSearchingMethod storage is opened as well as the plate step's own. This lets the
     * plate flow read the earlier search-method answer beside its own storage.
     */
    private suspend fun routeLicensePlate(
        licensePlate: String?,
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val vehicleSearchingMethodStorage =
            repository.openStep(GarneMexStep.VehicleSearchingMethod)
        val licensePlateStorageForUser = repository.openStep(currentStep)
        // A new LicensePlateFlow is created on each call, and the navigator is narrowed to
        // SolmeVexMarker.
        return LicensePlateFlow().createFlow(
            licensePlate,
            vehicleSearchingMethodStorage,
            licensePlateStorageForUser,
            navigation as? SolmeVexMarker,
            tracker
        )
    }


    /**
     * Only the step's own storage is opened. The brand and plate come from the step fields that
     * route unpacked.
     */
    private suspend fun routeManualVehicle(
        brand: String?,
        licensePlate: String?,
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        // ManualVehicleFlow is the import alias for motomanualvehicle's LicensePlateFlow, not the
        // licenseplate one used above. The navigator is narrowed to FlowNavigationListener.
        return ManualVehicleFlow().createFlow(
            brand,
            licensePlate,
            userStorage,
            navigation as? FlowNavigationListener,
            tracker
        )
    }

    private suspend fun routeAcquisitionType(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        // The navigator must implement Gateway to reach the payment screen as non-null.
        return PaymentFactory.createPaymentScreen(
            userStorage,
            tracker,
            navigation as? Gateway
        )
    }

    private suspend fun routeAcquisitionDate(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        // LicensePlate carries data, so a fresh instance built with no arguments names the step
        // for openStep. The plate and brand that route unpacked play no part here.
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        // The navigator is passed uncast together with both storages.
        return StorageRouter.loadStorageData(
            userStorage,
            licensePlateStorageForUser,
            navigation,
            tracker
        )
    }


    private suspend fun routeParkingLocation(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val parkingStorage = repository.openStep(currentStep)
        // A new LocationFactory is built per call, and the navigator is narrowed to
        // ExclusionSearchHandler.
        return LocationFactory().createFragment(
            parkingStorage,
            navigation as? ExclusionSearchHandler,
            tracker
        )
    }

    private suspend fun routeParkingType(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        // Parking type and usage share the same shape: one storage plus the uncast navigator.
        return ParkingTypeFlow.createFlow(
            userStorage,
            navigation,
            tracker
        )
    }

    private suspend fun routeUsage(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        return UsageFlow.createFlow(
            userStorage,
            navigation,
            tracker
        )
    }

    private suspend fun routeBirthDate(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val userStorage = repository.openStep(currentStep)
        // The birth-date screen also receives the plate storage, opened through a LicensePlate
        // instance built with no arguments.
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        return MQBirthDateFactory().createFragment(
            userStorage,
            licensePlateStorageForUser,
            navigation,
            tracker
        )
    }

    private suspend fun routeDrivingLicenceType(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // The licence-type screen reads two earlier steps, plate and birth date, in that argument
        // order after its own storage.
        val userStorage = repository.openStep(currentStep)
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        val birthDateStorageForUser = repository.openStep(GarneMexStep.BirthDate)
        return LanvaLiaTypeFactory.createFragment(
            userStorage,
            licensePlateStorageForUser,
            birthDateStorageForUser,
            navigation,
            tracker
        )
    }

    private suspend fun routeDrivingElnoLio(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // The licence-date screen opens four storages: its own, licence type, plate and birth
        // date. They are passed in that order.
        val drivingElnoLioStorage = repository.openStep(currentStep)
        val drivingLicenceTypeStorafeForUser =
            repository.openStep(GarneMexStep.DrivingLicenceType)
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        val birthDateStorageForUser = repository.openStep(GarneMexStep.BirthDate)
        return DrivingLicenseDateFactory().createFragment(
            drivingElnoLioStorage,
            drivingLicenceTypeStorafeForUser,
            licensePlateStorageForUser,
            birthDateStorageForUser,
            navigation as? DrivingLicenceNavigation,
            tracker
        )
    }


    private suspend fun routeRenvoNix(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // The RenvoNix screen reads the plate storage besides its own, and the navigator is
        // narrowed to ExclusionHandler.
        val renvoNixStorage = repository.openStep(currentStep)
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        return RenvoNixFactory.createFragment(
            renvoNixStorage,
            licensePlateStorageForUser,
            navigation as? ExclusionHandler,
            tracker
        )
    }

    private suspend fun routeHasDisastersMoto(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val hasDisastersMotoStorage = repository.openStep(currentStep)
        // HasDisastersMotoStorageOpener is the import alias for storage2's
        // BicycleDisasterStorageOpener. It receives the raw tracker, unlike the disasters list
        // screens.
        return HasDisastersMotoStorageOpener.openStorage(hasDisastersMotoStorage, navigation, tracker)
    }

    private fun routeDisastersMoto(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val disastersMotoStorage = repository.openStep(currentStep)
        // The handler is wrapped in a SpecificStepTracker tagged Moto, so events from this flow
        // carry the vehicle type.
        return DisastersRennoZa.createFlow(
            disastersMotoStorage,
            navigation,
            SpecificStepTracker(
                tracker,
                VehicleType.Moto
            )
        )
    }

    private suspend fun routeHasDisastersCar(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val hasDisastersCarStorage = repository.openStep(currentStep)
        // HasDisastersCarStorageOpener aliases storage2's CarDisasterStorageOpener and mirrors the
        // moto builder above.
        return HasDisastersCarStorageOpener.openStorage(hasDisastersCarStorage, navigation, tracker)
    }

    private fun routeDisastersCar(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val disastersCarStorage = repository.openStep(currentStep)
        // The car disasters screen also opens the DisastersMoto storage, so it receives both
        // disaster answers. Its tracker is tagged Car.
        val disastersMotoStorage = repository.openStep(GarneMexStep.DisastersMoto)
        return DisasterFactory.create(
            disastersCarStorage,
            disastersMotoStorage,
            navigation,
            SpecificStepTracker(tracker, VehicleType.Car)
        )
    }

    private fun routeRalviZoCar(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val ralviZoCarStorage = repository.openStep(currentStep)
        // The car bonus screen is given the RalviZoMoto storage as its second argument. The
        // plate, birth-date and licence-date storages follow it.
        val disastersMotoStorage = repository.openStep(GarneMexStep.RalviZoMoto)
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        val birthDateStorageForUser = repository.openStep(GarneMexStep.BirthDate)
        val drivingElnoLioStorageForUser = repository.openStep(GarneMexStep.DrivingElnoLio)
        // This uses the regular quote screen builder and passes the navigator uncast. Its tracker
        // is tagged Car.
        return QuoteScreenFactory().createRegularQuoteScreen(
            ralviZoCarStorage,
            disastersMotoStorage,
            licensePlateStorageForUser,
            birthDateStorageForUser,
            drivingElnoLioStorageForUser,
            navigation,
            SpecificStepTracker(
                tracker,
                VehicleType.Car
            )
        )
    }

    /**
     * This opens five storages: its own, plate, birth date, licence date and RenvoNix. Unlike the
     * car route, it never opens RalviZoCar.
     */
    private fun routeRalviZoMoto(
        currentStep: GarneMexStep,
        repository: GarneMexRepositoryApi,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        val ralviZoMotoStorage = repository.openStep(currentStep)
        val licensePlateStorageForUser = repository.openStep(GarneMexStep.LicensePlate())
        val birthDateStorageForUser = repository.openStep(GarneMexStep.BirthDate)
        val drivingElnoLioStorageForUser =
            repository.openStep(GarneMexStep.DrivingElnoLio)
        val renvoNixStorageForUser =
            repository.openStep(GarneMexStep.RenvoNix)

        // The moto bonus screen uses the seniority builder and adds the RenvoNix
        // storage. The car variant passes the moto bonus storage instead.
        return QuoteScreenFactory().createQuoteScreenWithSeniority(
            ralviZoMotoStorage,
            licensePlateStorageForUser,
            birthDateStorageForUser,
            drivingElnoLioStorageForUser,
            renvoNixStorageForUser,
            navigation,
            SpecificStepTracker(tracker, VehicleType.Moto)
        )
    }

    /**
     * No repository access happens here, so this flow is built without any step storage.
     */
    private fun routeTeltaVio(
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        return TeltaVioFlow.createFlow(navigation, tracker)
    }

}
