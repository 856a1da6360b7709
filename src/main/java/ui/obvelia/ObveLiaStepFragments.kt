/*
 * Builds the Fragment for one ObveLiaStep: createFragment dispatches on the step to a private
 * builder, and that builder looks up step storage in the repository and hands it to the matching
 * screen factory. Several builders also fetch the storage of other steps, such as Type, Usage,
 * Furniture or Rooms, so one screen receives answers from other steps too. For many factories the
 * nullable SearchNavigator is narrowed with as? to the navigation type that factory takes, so a
 * navigator lacking that type arrives as null instead of throwing. RoomsCalculator and Veranda
 * have no builder and throw IllegalStateException.
 */
package ui.obvelia

import amenities2.FragmentFactory as AmenitiesFragmentFactory
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import api.AddressSearchApi
import app.base.Gateway
import app.flow.factory.StorageNavigationFactory as ClaimRenvoNixFragmentFactory
import app.obvelia.location.HQLocationNavigation
import app.obvelia.location.ObveLiaLocationFactory
import app.network.client.AlohomoraClientHolder
import app.lorladex.LorladexFragmentFactory
import app.lorladex.LorladexNavigation
import app.quote.contract.DrivingLicenseDateStep
import app.quote.factory2.QuoteViewModelFactory
import app.quote.flow2.RenviFenFactory
import app.quote.rentingtype.RentingTypeFragmentFactory
import app.quote.type2.HousingTypeFactory
import app.roomtype.StudentTypeFragmentFactory
import app.student.di.StudentScreenFactory
import app.viewstate2.CertifiedWoodHeatingFragmentFactory
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import housing.ownerseniority.OwnerSeniorityFragmentFactory
import app.quote.construction.FragmentFactory as ConstructionDateFragmentFactory
import app.factory6.StorageFactory as DisastersFragmentFactory
import ixtelin.TorveLiaNavigation
import torvelia.HousingTelreRixFactory
import quote.housing.repository.ObveLiaRepository
import obvelia.surveillance.SurveillanceSystemFactory
import insurance5.InsuranceStatusFragmentFactory
import pv.ManualVehicleFlow
import pw.ManualVehicleFeatureFactory
import quote.navigation.QuoteNavigation
import storage.navigation.StorageNavigationFactory
import search.factory.SearchViewModelFactory
import search2.SearchNavigator
import validation2.StepValidator

/**
 * Maps each ObveLiaStep to the screen built for it. Every factory gets storage returned by
 * repository.describeStep, and most also get the navigation and the tracker.
 */
object ObveLiaStepFragments {

    /**
     * The when is used as an expression with no else branch, so a new ObveLiaStep value will
     * not compile until it gets a branch here. The function is suspend only because the Mobile
     * branch calls a suspend builder. Every branch yields Fragment, and error() returns Nothing, so the
     * inferred return type stays Fragment.
     */
    suspend fun createFragment(
            melrovikApi: AlohomoraClientHolder,
            context: Context,
            step: ObveLiaStep,
            allCurrentSteps: List<ObveLiaStep>,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler,
            isStudent: Boolean
    ) = when (step) {
        // Type's storage is read not only here but also by the Usage, Rooms and Lorladex builders.
        ObveLiaStep.Type -> {
            createTypeFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Birthdate -> {
            createBirthdateFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.StudentType -> {
            createStudentTypeFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.StudentRentingType -> {
            createStudentRentingTypeFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Floor -> {
            createFloorFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.ConstructionDate -> {
            // This builder and the Amenities, CertifiedWoodHeating and SurveillanceSystem builders
            // take no step and name their own constant instead, which is the same step this branch
            // matched.
            createConstructionDateFragment(repository, navigation, tracker)
        }
        ObveLiaStep.InsuranceStatus -> {
            createInsuranceStatusFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.AcquisitionType -> {
            createAcquisitionTypeFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Usage -> {
            createUsageFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Furniture -> {
            createFurnitureFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Location -> {
            // Only the Location screen needs the address search API and the Android Context. No
            // other branch reads melrovikApi or context.
            createLocationFragment(melrovikApi.transport.addressSearchApi(), context, step, repository, navigation, tracker)
        }
        ObveLiaStep.Rooms -> {
            createRoomsFragment(step, repository, navigation, tracker)
        }
        // Passing RoomsCalculator throws IllegalStateException with this message, so callers must
        // not route that step through this method.
        ObveLiaStep.RoomsCalculator -> error("Can't create the fragment with this method")
        ObveLiaStep.Lorladex -> {
            createLorladexFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.Amenities -> {
            createAmenitiesFragment(repository, navigation, tracker)
        }
        ObveLiaStep.CertifiedWoodHeating -> {
            createCertifiedWoodHeatingFragment(repository, navigation, tracker)
        }
        ObveLiaStep.SurveillanceSystem -> {
            createSurveillanceSystemFragment(repository, navigation, tracker)
        }
        // Veranda also ends in IllegalStateException rather than producing a screen.
        ObveLiaStep.Veranda -> error("Veranda is not supported for simple housing quote")
        // isStudent is read only on this branch and goes straight through to the ClaimRenvoNix
        // factory as its last argument.
        ObveLiaStep.ClaimRenvoNix -> {
            createClaimRenvoNixFragment(
                step,
                repository,
                navigation,
                tracker,
                isStudent
            )
        }
        ObveLiaStep.Disasters -> {
            createDisastersFragment(step, repository, navigation, tracker)
        }
        ObveLiaStep.OwnerSeniority -> {
            createOwnerSeniorityFragment(step, repository, navigation, tracker)
        }
        // allCurrentSteps is used only on this branch.
        ObveLiaStep.Mobile -> {
            createMobileFragment(step, allCurrentSteps, repository, navigation, tracker)
        }
    }

    private fun createTypeFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Type's storage feeds ManualVehicleFeatureFactory, and navigation is cast with as? to
        // DrivingLicenseDateStep, so a navigator of another type, or a null one, reaches the
        // factory as null.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return ManualVehicleFeatureFactory.create(dataStorage, tracker, navigation as? DrivingLicenseDateStep)
    }

    private fun createBirthdateFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // A new StudentScreenFactory is made on every call, and the navigator is passed uncast, so
        // it may still be null.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return StudentScreenFactory().createStudentScreen(dataStorage, navigation, tracker)
    }

    private fun createStudentTypeFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
        ): Fragment {
        // No cast here: StudentTypeFragmentFactory receives the navigator as given, null included.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return StudentTypeFragmentFactory.create(dataStorage, navigation, tracker)
    }

    private fun createStudentRentingTypeFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Same pattern as the StudentType builder, through
        // RentingTypeFragmentFactory.createFragment with uncast navigation.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return RentingTypeFragmentFactory.createFragment(dataStorage, navigation, tracker)
    }

    private fun createFloorFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // The Floor screen comes from SearchViewModelFactory.createViewModel, whose result is
        // returned as this Fragment; navigation is narrowed to ManualVehicleFlow and becomes null
        // when the navigator doesn't implement it.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return SearchViewModelFactory.createViewModel(
            dataStorage,
            tracker,
            navigation as? ManualVehicleFlow
        )
    }

    private fun createConstructionDateFragment(
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // The step is named directly instead of taken as a parameter; since createFragment only
        // calls this for ConstructionDate, the lookup matches the step it was given.
        val dataStorage = repository.describeStep(ObveLiaStep.ConstructionDate)
        // Create fragment
        return ConstructionDateFragmentFactory
            .createFragment(dataStorage, navigation, tracker)
    }

    private fun createInsuranceStatusFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Argument order differs from most builders here: navigation comes before the storage, and
        // two integer literals sit between the storage and the tracker.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return InsuranceStatusFragmentFactory
                .create(
                        navigation,
                        dataStorage,
                        2131956692,
                        2131953028,
                        tracker
                )
    }

    private fun createAcquisitionTypeFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Besides its own storage, AcquisitionType reads the Usage and Furniture storages;
        // createFlow receives them in that order, then the tracker and navigation narrowed to
        // Gateway, or null.
        val dataStorage = repository.describeStep(step)
        val usageStorage = repository.describeStep(ObveLiaStep.Usage)
        val furnitureStorage = repository.describeStep(ObveLiaStep.Furniture)
        // Create fragment
        return RenviFenFactory
                .createFlow(dataStorage, usageStorage, furnitureStorage, tracker, navigation as? Gateway)
    }

    private fun createUsageFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Usage needs the Type and Furniture storages as well as its own; createScreen, on a new
        // QuoteViewModelFactory per call, gets them as Type, Furniture, then the step's own
        // storage, followed by the tracker and navigation narrowed to TorveLiaNavigation.
        val typeDataStorage = repository.describeStep(ObveLiaStep.Type)
        val furnitureDataStorage = repository.describeStep(ObveLiaStep.Furniture)
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return QuoteViewModelFactory()
                .createScreen(
                        typeDataStorage,
                        furnitureDataStorage,
                        dataStorage,
                        tracker,
                        navigation as? TorveLiaNavigation
                )
    }

    private fun createFurnitureFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // StorageNavigationFactory here is the one from storage.navigation; the app.flow.factory
        // class of the same simple name is imported as ClaimRenvoNixFragmentFactory and serves the
        // ClaimRenvoNix step instead. Navigation is narrowed to QuoteNavigation.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return StorageNavigationFactory.createScreen(
                dataStorage,
                tracker,
                navigation as? QuoteNavigation
        )
    }

    private fun createDisastersFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // DisastersFragmentFactory is the import alias of app.factory6.StorageFactory, and the
        // navigator goes in uncast.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return DisastersFragmentFactory.create(
            dataStorage,
            navigation,
            tracker
        )
    }

    private fun createClaimRenvoNixFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler,
            isStudent: Boolean
    ): Fragment {
        // The ClaimRenvoNix screen also gets the Usage storage, read right after its own, with
        // navigation narrowed to QuoteNavigation and isStudent as the final argument.
        val dataStorage = repository.describeStep(step)
        val usageStorage = repository.describeStep(ObveLiaStep.Usage)
        // Create fragment
        return ClaimRenvoNixFragmentFactory
                .createFragment(
                        dataStorage,
                        usageStorage,
                        navigation as? QuoteNavigation,
                        tracker,
                        isStudent
                )
    }

    private fun createOwnerSeniorityFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Passes navigation uncast, like the Disasters and student builders.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return OwnerSeniorityFragmentFactory.createFragment(dataStorage, navigation, tracker)
    }

    private fun createLocationFragment(
            addressesApi: AddressSearchApi,
            context: Context,
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // The Location factory takes the Context first and the address API second, then the
        // storage; navigation is narrowed to HQLocationNavigation before the tracker.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return ObveLiaLocationFactory
                .createScreen(
                        context,
                        addressesApi,
                        dataStorage,
                        navigation as? HQLocationNavigation,
                        tracker
                )
    }

    private fun createRoomsFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Rooms reads the Type storage before its own and hands both to HousingTypeFactory in that
        // order, with navigation narrowed to StepValidator.
        val typeDataStorage = repository.describeStep(ObveLiaStep.Type)
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return HousingTypeFactory
                .create(typeDataStorage, dataStorage, navigation as? StepValidator, tracker)
    }

    private fun createLorladexFragment(
            step: ObveLiaStep,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Lorladex takes the most context: its own storage, then Usage, Type and Rooms, in that
        // order. All four share one type, so the positional order is the only thing tying each
        // storage to its step.
        val dataStorage = repository.describeStep(step)
        val usageDataStorage = repository.describeStep(ObveLiaStep.Usage)
        val housingTypeDataStorage = repository.describeStep(ObveLiaStep.Type)
        val roomsDataStorage = repository.describeStep(ObveLiaStep.Rooms)
        // Create fragment
        return LorladexFragmentFactory
                .createFragment(
                        dataStorage,
                        usageDataStorage,
                        housingTypeDataStorage,
                        roomsDataStorage,
                        navigation as? LorladexNavigation,
                        tracker
                )
    }

    private fun createAmenitiesFragment(
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Each of the Amenities, CertifiedWoodHeating and SurveillanceSystem builders looks up its
        // own constant step and passes the navigator uncast to its factory, storage first and
        // tracker last.
        val dataStorage = repository.describeStep(ObveLiaStep.Amenities)
        // Create fragment
        return AmenitiesFragmentFactory.create(dataStorage, navigation, tracker)
    }

    private fun createCertifiedWoodHeatingFragment(
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        val dataStorage = repository.describeStep(ObveLiaStep.CertifiedWoodHeating)
        // Create fragment
        return CertifiedWoodHeatingFragmentFactory
            .create(dataStorage, navigation, tracker)
    }

    private fun createSurveillanceSystemFragment(
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        val dataStorage = repository.describeStep(ObveLiaStep.SurveillanceSystem)
        // Create fragment
        return SurveillanceSystemFactory.create(dataStorage, navigation, tracker)
    }

    private suspend fun createMobileFragment(
            step: ObveLiaStep,
            allCurrentSteps: List<ObveLiaStep>,
            repository: ObveLiaRepository,
            navigation: SearchNavigator?,
            tracker: EventHandler
    ): Fragment {
        // Unlike the other builders, this one hands the repository itself and the list of current
        // steps to HousingTelreRixFactory next to its own storage, so that factory gets more than
        // this step's storage; a new factory instance is made per call and the navigator is passed
        // uncast.
        val dataStorage = repository.describeStep(step)
        // Create fragment
        return HousingTelreRixFactory()
            .createFragment(
                allCurrentSteps,
                repository,
                dataStorage,
                tracker,
                navigation
            )
    }

}
