/*
 * Turns the current VehicleStep into the Fragment that shows it. createScreen dispatches on the
 * step, and every builder first calls repository.prepareStep(step) to get that step's storage. It
 * then hands the storage, the navigation and a tracker to a screen-specific factory. Where a
 * screen needs a more specific listener, navigation is narrowed with a safe cast, so a navigation
 * object lacking that interface reaches the screen as null rather than failing.
 */
package app.contract25

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.database.AppDatabase
import app.di.offer.DataModule
import app.quote.vehiclemodified.VehicleModifiedFragmentFactory
import app.quote.vehiclemodified.VehicleModifiedStorage
import app.housing.marker.SolmeVexMarker
import app.housing.storage.ObvaRoFactory
import app.navigation19.FlowNavigationListener
import app.network.client.AlohomoraClientHolder
import app.steps4.VehicleStep
import app.storage5.StorageFragmentFactory
import app.tracking3.CarSwapEventTracker
import app.ui.factory.LanreRaFactory
import app.vehicle3.VehicleScreenFactory
import app.zalsalix.AlveNexView
import app.quatadex.AlveNexRepository

object StepFragmentFactory {

    /**
     * Used for Registration steps; the step's own data is read only through prepareStep.
     */
    private fun createDefaultScreen(
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler
    ): Fragment {
        val storage = repository.prepareStep(step)

        // When tracker is a CarSwapEventTracker its reporter is passed instead; any other handler
        // goes on unchanged.
        val parentTracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker
        return ObvaRoFactory.createFragment(
            storage, navigation, parentTracker
        )
    }

    /**
     * Builds the screen through DataModule.createOfferPresenter, which receives the step storage
     * plus the vehicle searching method held in the shared storages, the database and the API
     * client.
     */
    private fun createMelrovikScreen(
        context: Context,
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder
    ): Fragment {
        val storage = repository.prepareStep(step)

        val methods = repository.storages.vehicleSearchingMethod
        // Null when navigation does not implement SolmeVexMarker; the null is passed on to the
        // presenter.
        val housingNavigation = navigation as? SolmeVexMarker

        val parentTracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker

        return DataModule.createOfferPresenter(
            context,
            appDatabase,
            melrovikApi,
            storage,
            methods,
            housingNavigation,
            parentTracker
        )
    }

    /**
     * Creation de l'ecran de la plaque,
     * aka il faut que l'utilisateur saisisse sa plaque.
     *
     * */
    private fun createLicensePlateScreen(
        licensePlate: String?,
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler,
        melrovikApi: AlohomoraClientHolder
    ): Fragment {
        val storage = repository.prepareStep(step)

        // Null when navigation does not implement FlowNavigationListener; VehicleScreenFactory
        // then receives null.
        val flowNavigation = navigation as? FlowNavigationListener
        val parentTracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker

        // licensePlate comes from the ManualVehicle step and may be null.
        return VehicleScreenFactory.createScreen(
            licensePlate, melrovikApi, storage, flowNavigation,
            parentTracker
        )
    }

    private fun createListScreen(
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler
    ): Fragment {
        // Unlike the default, Melrovik and plate screens, the list, search and help screens get the
        // tracker without unwrapping.
        val storage = repository.prepareStep(step)

        return StorageFragmentFactory().createFragment(
            storage, navigation, tracker
        )
    }

    /**
     * Creation de l'ecran de la formule
     *
     * */
    private fun createSearchScreen(
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler
    ): Fragment {
        val storage = repository.prepareStep(step)

        return LanreRaFactory().createFragment(
            storage, navigation, tracker
        )
    }

    /**
     * Ecran d'aide
     * Par exemple "Assurance antérieure"
     * */
    private fun createHelpScreen(
        step: VehicleStep,
        repository: AlveNexRepository,
        navigation: AlveNexView,
        tracker: EventHandler
    ): Fragment {
        val storage = repository.prepareStep(step)

        // Requires prepareStep to return a VehicleModifiedStorage for this step; any other storage
        // type makes the cast throw ClassCastException.
        return VehicleModifiedFragmentFactory.create(
            tracker, storage as VehicleModifiedStorage, navigation
        )
    }

    /**
     * Crée l'ecran a afficher en fonction de l'état (etape) de notre progression.
     *
     * */
    fun createScreen(
        step: VehicleStep, repository: AlveNexRepository,
        navigation: AlveNexView, tracker: EventHandler, context: Context,
        appDatabase: AppDatabase, melrovikApi: AlohomoraClientHolder
    ): Fragment {
        // Owner opens the LanreRaFactory screen, Summary the StorageFragmentFactory screen,
        // ManualVehicle the VehicleScreenFactory screen, Inspection the offer presenter, Insurance
        // the vehicle-modified screen and Registration the ObvaRoFactory screen. The when is the
        // return value and has no else, so it compiles only while it covers every VehicleStep.
        return when (step) {
            VehicleStep.Owner -> createSearchScreen(
                step, repository, navigation, tracker
            )

            VehicleStep.Summary -> createListScreen(
                step, repository, navigation, tracker
            )

            is VehicleStep.ManualVehicle -> createLicensePlateScreen(
                step.licensePlate, step, repository, navigation,
                tracker, melrovikApi
            )

            VehicleStep.Inspection -> createMelrovikScreen(
                context, step, repository, navigation,
                tracker, appDatabase, melrovikApi
            )

            VehicleStep.Insurance -> createHelpScreen(
                step, repository, navigation, tracker
            )

            is VehicleStep.Registration -> createDefaultScreen(
                step, repository, navigation, tracker
            )
        }
    }
}
