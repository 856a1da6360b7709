/*
 * Maps a termination step, given as a TrackerViewState, to the fragment that shows it.
 * createStepFragment is the public entry point and dispatches to one private builder per state.
 * The step, origin and attachment builders first ask the storage source for that step's own
 * storage. The request and services builders instead receive the whole terminationStorages set.
 * The same EvdaVoViewModel is passed to every builder as its navigation, typed as
 * TerminationNavigation, LifecycleListener, DocumentNavigator or itself, so the view model must
 * implement each of those types for this file to compile. The four EvdaVoFactory imports are
 * aliased so that each builder names its own factory.
 */
package termination2

import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.contract.termination.EvdaVoScreenFactory
import app.contract.termination3.EvdaVoViewModel
import app.database.AppDatabase
import navigation.DocumentNavigator
import app.factory2.ServicesAvailabilityUseCase
import app.lifecycle.LifecycleListener
import app.network.client.AlohomoraClientHolder
import app.rating.view.RatingFragment
import app.repository.ServicesAvailabilityRepository
import contract.termination.navigation.TerminationNavigation
import app.upload.FileUploadRepository
import contract.termination2.EvdaVoContext
import contract.termination2.TrackerViewState
import contract.termination3.EvdaVoStorages
import contract.termination3.TerminationStorageSource
import contract.termination.EvdaVoCoordinator.TerminationOrigin
import local2.ContractLocalDataSource
import app.termination.contract.EvdaVoFactory as OriginScreenFactory
import termination.EvdaVoFactory as RequestScreenFactory
import app.evdavo.EvdaVoFactory as ServicesScreenFactory
import contract.termination.factory.EvdaVoFactory as StepScreenFactory

object TerminationStepFactory {

    /**
     * Builds the screen for the Minimal step. It passes only melrovikApi.transport as
     * frontOfficeApis rather than the whole client holder.
     */
    private fun createStepPresenter(
        evdaVoContext: EvdaVoContext,
        appDatabase: AppDatabase,
        step: TrackerViewState,
        repository: TerminationStorageSource,
        melrovikApi: AlohomoraClientHolder,
        navigation: TerminationNavigation,
        tracker: EventHandler
    ): Fragment {
        // resolveStep picks, from the storage source, the storage that belongs to this step, so
        // the fragment reads and writes only that step's data.
        val storage = repository.resolveStep(step)

        return StepScreenFactory.createFragment(
            evdaVoContext = evdaVoContext,
            appDatabase = appDatabase,
            storage = storage,
            frontOfficeApis = melrovikApi.transport,
            navigation = navigation,
            tracker = tracker
        )
    }


    /**
     * Builds the screen for the Standard step and, unlike the others, is declared to return
     * RatingFragment. It receives the full storage set and takes the view model itself as
     * navigation.
     */
    private fun createServicesPresenter(
        evdaVoContext: EvdaVoContext,
        storages: EvdaVoStorages,
        melrovikApi: AlohomoraClientHolder,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: EvdaVoViewModel,
        tracker: EventHandler
    ): RatingFragment {
        return ServicesScreenFactory.create(
            evdaVoContext = evdaVoContext,
            storages = storages,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            contractLocalDataSource = contractLocalDataSource,
            melrovikApi = melrovikApi,
            navigation = navigation,
            tracker = tracker
        )
    }

    /**
     * Builds the screen for the Premium step. It is the only builder that needs the termination
     * origin and the services-availability repository. It creates a new OriginScreenFactory
     * instance on each call.
     */
    private fun createOriginPresenter(
        evdaVoContext: EvdaVoContext,
        origin: TerminationOrigin,
        step: TrackerViewState,
        repository: TerminationStorageSource,
        contractLocalDataSource: ContractLocalDataSource,
        melrovikApi: AlohomoraClientHolder,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        navigation: LifecycleListener,
        tracker: EventHandler
    ): Fragment {

        val storage = repository.resolveStep(step)

        return OriginScreenFactory(
        ).createEvdaVo(
            evdaVoContext = evdaVoContext,
            origin = origin,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            contractLocalDataSource = contractLocalDataSource,
            storage = storage,
            melrovikApi = melrovikApi,
            navigation = navigation,
            tracker = tracker
        )
    }

    /**
     * Builds the screen for the Basic step. It resolves no single step; it hands over the whole
     * storage set and the full client holder as api.
     */
    private fun createRequestPresenter(
        evdaVoContext: EvdaVoContext,
        context: Context,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        repository: TerminationStorageSource,
        melrovikApi: AlohomoraClientHolder,
        navigation: TerminationNavigation,
        tracker: EventHandler
    ): Fragment {

        return RequestScreenFactory().create(
            evdaVoContext = evdaVoContext,
            context = context,
            appDatabase = appDatabase,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            storages = repository.terminationStorages,
            api = melrovikApi,
            navigation = navigation,
            tracker = tracker
        )
    }

    /**
     * Builds the screen for the Extended step. Navigation is typed as DocumentNavigator, and the
     * upload repository is passed so the screen can send attachments.
     */
    private fun createAttachmentPresenter(
        evdaVoContext: EvdaVoContext,
        step: TrackerViewState,
        repository: TerminationStorageSource,
        navigation: DocumentNavigator,
        attachmentUploadRepository: FileUploadRepository,
        tracker: EventHandler
    ): Fragment {

        val storage = repository.resolveStep(step)

        return EvdaVoScreenFactory()
            .create(
                evdaVoContext = evdaVoContext,
                storage = storage,
                navigation = navigation,
                attachmentUploadRepository = attachmentUploadRepository,
                tracker = tracker
            )
    }


    /**
     * Returns a new fragment for the given step. Callers supply every dependency, even those the
     * chosen builder ignores. For example, origin is used only for Premium, and
     * attachmentUploadRepository only for Extended.
     */
    fun createStepFragment(
        evdaVoContext: EvdaVoContext,
        origin: TerminationOrigin,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        melrovikApi: AlohomoraClientHolder,
        step: TrackerViewState,
        repository: TerminationStorageSource,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        navigation: EvdaVoViewModel,
        attachmentUploadRepository: FileUploadRepository,
        tracker: EventHandler,
        context: Context
    ): Fragment {

        // There is no else branch, so this expression compiles only while its five branches cover
        // every TrackerViewState value; a new state must be given a builder here.
        return when (step) {
            TrackerViewState.Premium -> createOriginPresenter(
                evdaVoContext = evdaVoContext,
                origin = origin,
                step = step,
                repository = repository,
                contractLocalDataSource = contractLocalDataSource,
                melrovikApi = melrovikApi,
                servicesAvailabilityRepository = servicesAvailabilityRepository,
                navigation = navigation,
                tracker = tracker
            )

            TrackerViewState.Extended -> createAttachmentPresenter(
                evdaVoContext = evdaVoContext,
                step = step,
                repository = repository,
                navigation = navigation,
                attachmentUploadRepository = attachmentUploadRepository,
                tracker = tracker
            )

            TrackerViewState.Minimal -> createStepPresenter(
                evdaVoContext = evdaVoContext,
                appDatabase = appDatabase,
                step = step,
                repository = repository,
                melrovikApi = melrovikApi,
                navigation = navigation,
                tracker = tracker
            )

            TrackerViewState.Basic -> createRequestPresenter(
                evdaVoContext = evdaVoContext,
                context = context,
                appDatabase = appDatabase,
                servicesAvailabilityUseCase = servicesAvailabilityUseCase,
                repository = repository,
                melrovikApi = melrovikApi,
                navigation = navigation,
                tracker = tracker
            )

            // The storage set is read from the repository at this point, so
            // createServicesPresenter never sees the TerminationStorageSource itself.
            TrackerViewState.Standard -> createServicesPresenter(
                evdaVoContext = evdaVoContext,
                storages = repository.terminationStorages,
                melrovikApi = melrovikApi,
                servicesAvailabilityUseCase = servicesAvailabilityUseCase,
                contractLocalDataSource = contractLocalDataSource,
                navigation = navigation,
                tracker = tracker
            )
        }
    }
}
