/*
 * Builds the termination screen for one contract. A fresh set of step storages is wrapped into a
 * local storage source, and a step planner is chosen from the contract type. A
 * services-availability repository is assembled from a database-backed local source and an
 * API-backed remote source. All of these, plus the injected dependencies, go into a new
 * EvdaVoViewModel, and the returned fragment is built from that view model. Each call creates its
 * own storages, repositories and view model; only the passed-in objects are shared between
 * screens.
 */
package termination2

import android.content.Context
import analytics.EventHandler
import app.contract.steps.CarStepPlanner
import app.contract.steps.OwnershipTransferPlanner
import app.contract.termination3.EvdaVoListener
import app.contract.termination3.EvdaVoViewModel
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.proof.ServicesAvailabilityRemoteDataSource
import app.repository.ServicesAvailabilityRepository
import app.ui.dialog.DialogPresenter
import app.upload.FileUploadRepository
import app.mivoria.StepStorageProvider
import contract.termination2.EvdaVoContext
import contract.termination3.LocalTerminationStorageSource
import contract.termination.EvdaVoCoordinator.TerminationOrigin
import fr.melrovik.app.commons.contract.ContractType
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import termination.view.EvdaVoFragment

object TerminationScreenFactory {

    fun createTerminationScreen(
        evdaVoContext: EvdaVoContext,
        origin: TerminationOrigin,
        context: Context,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        melrovikApi: AlohomoraClientHolder,
        dialog: DialogPresenter,
        listener: EvdaVoListener?,
        attachmentUploadRepository: FileUploadRepository,
        tracker: EventHandler
    ): EvdaVoFragment {

        // createUseCases constructs new storage objects on every call, so the state this screen's
        // steps write does not leak into another screen built by this factory.
        val storages = TerminationUseCaseFactory.createUseCases()
        val useCaseFactory = StepStorageProvider(storages)
        val repository = LocalTerminationStorageSource(useCaseFactory)

        // Motorbike and Car share CarStepPlanner, and Pno and Mrh share OwnershipTransferPlanner.
        // Mobile throws IllegalStateException through error(), so callers must not open
        // termination for a Mobile contract.
        val stepPlanner = when (evdaVoContext.contractType) {
            ContractType.Motorbike,
            ContractType.Car -> CarStepPlanner

            ContractType.Pno,
            ContractType.Mrh-> OwnershipTransferPlanner

            ContractType.Mobile -> error("Termination is not available for this type of contract")
        }


        // The local source reads from appDatabase and the remote source calls through melrovikApi;
        // the repository combines the two.
        val local = ServicesAvailabilityLocalDataSource(appDatabase)
        val remote = ServicesAvailabilityRemoteDataSource(melrovikApi)
        val repository2 = ServicesAvailabilityRepository(local, remote)

        // The chosen planner is passed as evdaVoStackResolver. appDatabase and melrovikApi are
        // passed here directly as well as being held inside the repositories built above.
        val viewModel = EvdaVoViewModel(
            evdaVoContext = evdaVoContext,
            origin = origin,
            repository = repository,
            servicesAvailabilityRepository = repository2,
            appDatabase = appDatabase,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            contractLocalDataSource = contractLocalDataSource,
            listener = listener,
            tracker = tracker,
            context = context,
            evdaVoStackResolver = stepPlanner,
            attachmentUploadRepository = attachmentUploadRepository,
            melrovikApi = melrovikApi,
        )

        // dialog and tracker go to the fragment as well as, for tracker, to the view model.
        return EvdaVoFragment.create(viewModel, dialog, tracker)
    }
}
